package app.dialogs;

import java.util.HashMap;

/** Receivers registered in-process, each with its intent filter; one broadcast receiver fans out to them. */
public final class ReceiverRegistry {
    public final HashMap receivers = new HashMap();
}
