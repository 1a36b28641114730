/*
 * Click handler that starts AppsAnalyzeActivity from the clicked view's own context.
 */
package appmanager;

import android.content.Intent;
import android.view.View;

import com.velvonor.module.app_analyzer.ui.AppsAnalyzeActivity;

/**
 * The app manager's "analyze" button: opens the installed-apps analysis (kind 0).
 */
public final class AnalyzeClickListener implements View.OnClickListener {
    public final int kind;

    public AnalyzeClickListener(int kind) {
        this.kind = kind;
    }

    /**
     * Each click starts the same activity with no extras, whatever kind holds.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), AppsAnalyzeActivity.class);
        v.getContext().startActivity(intent);
    }
}
