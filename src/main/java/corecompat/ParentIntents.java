package corecompat;

import android.app.Activity;
import android.content.Intent;

/** The parent intent an activity supplies itself, if any. */
public final class ParentIntents {
    private ParentIntents() {
    }

    public static Intent getParentIntent(Activity activity) {
        return activity.getParentActivityIntent();
    }
}
