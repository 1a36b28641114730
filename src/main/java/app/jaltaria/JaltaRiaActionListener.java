/*
 * Decides what a JaltaRiaActivity does when an ad is hidden or fails to show, based on an int
 * kind. Kind 0 finishes the activity. Every other kind calls JaltaRiaActivity.showResult. onShown
 * does nothing.
 */
package app.jaltaria;

import com.velvonor.cleaner.biz.jaltaria.JaltaRiaActivity;

import ads.AdActivityListener;

public final class JaltaRiaActionListener implements AdActivityListener {
    public final int kind;

    public final JaltaRiaActivity activity;

    public JaltaRiaActionListener(JaltaRiaActivity jaltaRiaActivity, int kind) {
        this.kind = kind;
        this.activity = jaltaRiaActivity;
    }

    @Override
    public final void onHidden() {
        int kind = this.kind;
        JaltaRiaActivity jaltaRiaActivity = this.activity;
        // onHidden and onShowFailed branch on kind in the same way, so both callbacks lead to the
        // same outcome for a given kind.
        switch (kind) {
            case 0:
                jaltaRiaActivity.finish();
                return;
            default:
                JaltaRiaActivity.showResult(jaltaRiaActivity);
                return;
        }
    }

    @Override
    public final void onShown() {
    }

    @Override
    public final void onShowFailed() {
        // On failure, kind 0 still closes the activity, while other kinds still show the result.
        switch (this.kind) {
            case 0:
                this.activity.finish();
                return;
            default:
                JaltaRiaActivity.showResult(this.activity);
                return;
        }
    }
}
