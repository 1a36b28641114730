// Stand-in for Firebase crash reporting internals (renamed), a service that cannot be had here: a thread of a report.
package app.model;

public class ThreadInfo {
    public final String name;
    public final Integer importance;
    public final FrameList frames;

    public ThreadInfo(String name, Integer importance, FrameList frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }
}
