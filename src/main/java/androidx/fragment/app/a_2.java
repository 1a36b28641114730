package androidx.fragment.app;

/**
 * A fragment transaction on one manager: g adds, i removes, d and e commit.
 * g tells whether it was added to the back stack; h whether that is still allowed.
 */
public final class a_2 {
    public final FragmentManager q;
    public final FragmentTransaction record;
    public boolean g;
    public boolean h = true;

    public a_2(FragmentManager manager) {
        this.q = manager;
        this.record = manager.beginTransaction();
    }

    /**
     * Adds fragment under tag in the given container; opcmd 1 adds, 2 replaces what the container
     * holds.
     */
    public final void g(int containerViewId, Fragment fragment, String tag, int opcmd) {
        if (opcmd == 2) {
            record.replace(containerViewId, fragment, tag);
        } else {
            record.add(containerViewId, fragment, tag);
        }
    }

    public final void i(Fragment fragment) {
        record.remove(fragment);
    }

    public final int d(boolean allowStateLoss) {
        return allowStateLoss ? record.commitAllowingStateLoss() : record.commit();
    }

    /** Commits at once (commitNow): the fragment is added when this returns. */
    public final void e() {
        record.commitNow();
    }

    public final void commitNowAllowingStateLoss() {
        record.commitNowAllowingStateLoss();
    }
}
