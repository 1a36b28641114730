// Stand-in for the crash-report library's model (obfuscated q8.n0_2): a stack frame (pc, symbol, file, offset, importance).
package q8;

public class n0_2 {
    public final Long pc;
    public final String symbol;
    public final String file;
    public final Long offset;
    public final Integer importance;

    public n0_2(Long pc, String symbol, String file, Long offset, Integer importance) {
        this.pc = pc;
        this.symbol = symbol;
        this.file = file;
        this.offset = offset;
        this.importance = importance;
    }
}
