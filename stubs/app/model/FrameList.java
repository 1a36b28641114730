// Stand-in for Firebase crash reporting internals (renamed), a service that cannot be had here: a list of stack frames.
package app.model;

public class FrameList {
}
