/*
 * Base activity that applies the stored night mode and primary colour, then runs a fixed setup
 * sequence for subclasses. onCreate sets the night mode and calls super. Unless shouldSkipSetup
 * says otherwise, it sets the layout from getLayoutId and calls initViews, initData and
 * setupListeners in that order. It then colours the action bar, status bar and window background.
 * The four flags are set true in the only constructor, so subclasses change behaviour by
 * overriding their getters, and the home button either finishes the activity or falls back to the
 * back action.
 */
package app.cleaner.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.gms.internal.measurement.p3_2;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.storage.CleanerPref;

import androidx.appcompat.app.AppCompatDelegate;

import app.support.StreamUtils;

public abstract class BaseActivity extends app.ui.BaseActivity {
    /**
     * Final and always true here; the getters below are the points to override.
     */
    public final boolean elevated;
    public final boolean colorToolbar;
    public final boolean toolbarShown;
    public final boolean finishOnHome;

    public BaseActivity() {
        elevated = true;
        colorToolbar = true;
        toolbarShown = true;
        finishOnHome = true;
    }

    public boolean isElevated() {
        return elevated;
    }

    public boolean isFinishOnHome() {
        return finishOnHome;
    }

    public boolean useToolbar() {
        return toolbarShown;
    }

    public boolean useColorToolbar() {
        return colorToolbar;
    }

    /**
     * Final, so every subclass gets its base context through StreamUtils.wrapContext.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(StreamUtils.wrapContext(newBase));
    }

    public static void showToast(BaseActivity activity, int res) {
        Toast.makeText(activity, activity.getString(res), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        CleanerPref pref = CleanerPref.INSTANCE;
        // Set before super.onCreate so the mode is already in place while AppCompat sets up the
        // activity.
        AppCompatDelegate.setDefaultNightMode(pref.getNightMode());
        super.onCreate(savedInstanceState);
        // Returning true leaves the activity without a content view and skips the hooks and all
        // the colouring below.
        if (shouldSkipSetup()) return;

        setContentView(getLayoutId());

        initViews();
        initData();
        setupListeners();

        p3_2 supportActionBar = getAppActionBar();
        if (supportActionBar != null) {
            supportActionBar.n(true);
            if (useToolbar()) {
                // Passes the toolbar_elevation dimension when isElevated is true and 0 otherwise;
                // nothing is passed when useToolbar is false.
                supportActionBar.o(isElevated() ? getResources().getDimension(R.dimen.toolbar_elevation) : 0);
            }
            if (useColorToolbar()) {
                supportActionBar.l(new ColorDrawable(pref.getColorPrimary()));
            }
        }

        if (useColorToolbar()) {
            getWindow().setStatusBarColor(pref.getColorPrimary());
        }

        // A theme that shows the fixed colour primary behind a transparent bar (AppTheme.ColoredTop)
        // shows the stored colour there instead, as the toolbars do.
        TypedValue top = new TypedValue();
        // resolveAttribute returns false when the theme has no windowBackground, and the
        // background is then left alone.
        if (getTheme().resolveAttribute(android.R.attr.windowBackground, top, true) && top.resourceId == R.color.colorPrimary) {
            getWindow().setBackgroundDrawable(new ColorDrawable(pref.getColorPrimary()));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Either way the home item is consumed by returning true.
            if (isFinishOnHome()) {
                finish();
            } else {
                onBackPressed();
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public abstract int getLayoutId();

    public boolean shouldSkipSetup() {
        return false;
    }

    public void initViews() {
    }

    public abstract void initData();

    public void setupListeners() {
    }
}
