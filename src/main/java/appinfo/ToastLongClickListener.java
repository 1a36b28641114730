/*
 * Copies a fixed string to the clipboard on long press, labelled with a string resource resolved
 * at that moment, and always consumes the event by returning true.
 */
package appinfo;

import android.view.View;

import app.util3.CommonUtils;

public final class ToastLongClickListener implements View.OnLongClickListener {
    public final int titleRes;
    public final String text;

    public ToastLongClickListener(int labelRes, String str) {
        this.titleRes = labelRes;
        this.text = str;
    }

    @Override
    public final boolean onLongClick(View v) {
        CommonUtils.copyToClipboard(
                v.getContext(),
                v.getContext().getString(this.titleRes),
                this.text,
                true);
        return true;
    }
}
