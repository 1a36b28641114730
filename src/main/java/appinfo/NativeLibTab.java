package appinfo;

import java.util.List;

/** The native libraries section (slot 6): one NativeLibItem per .so file. */
public final class NativeLibTab {
    public List items;
}
