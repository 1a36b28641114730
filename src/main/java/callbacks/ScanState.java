package callbacks;

import com.velvonor.cleaner.biz.white_list.WhiteListEditActivity;

import nd.p_2;

/**
 * Told of every checkbox change in the boost whitelist (position, checked): the whitelist is saved
 * at once. kind tells the call sites apart.
 */
public final class ScanState implements p_2 {
    public final WhiteListEditActivity activity;
    public final int kind;

    public ScanState(WhiteListEditActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object g(Object position, Object checked) {
        activity.getViewModel().saveBoostWhiteList();
        return kotlin.Unit.INSTANCE;
    }
}
