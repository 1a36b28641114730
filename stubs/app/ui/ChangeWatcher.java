// Stand-in for a library's content-change callback reached through a broadcast.
package app.ui;

public interface ChangeWatcher {
    void onChange();
}
