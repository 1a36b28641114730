package appinfo;

import java.util.List;

/** The receivers section (slot 5): one ReceiverItem per declared receiver, sorted by name. */
public final class ScanState {
    public List items;
}
