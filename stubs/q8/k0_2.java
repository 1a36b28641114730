// Stand-in for the crash-report library's model (obfuscated q8.k0_2): an exception (type, reason, frames, cause, overflow count).
package q8;

public class k0_2 {
    public final String type;
    public final String reason;
    public final t1_2 frames;
    public final g1_2 causedBy;
    public final Integer overflowCount;

    public k0_2(String type, String reason, t1_2 frames, g1_2 causedBy, Integer overflowCount) {
        this.type = type;
        this.reason = reason;
        this.frames = frames;
        this.causedBy = causedBy;
        this.overflowCount = overflowCount;
    }
}
