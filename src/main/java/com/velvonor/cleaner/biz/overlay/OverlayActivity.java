/*
 * Shows a bottom-anchored, full-width, transparent window that guides the user to grant a
 * permission. The title is filled from a template with the app name, the close button gets an
 * ActionClickListener with code 7, and the switch is tinted with the accent colour.
 * Companion.start opens it in a new task so it can be launched from a non-activity context.
 */
package com.velvonor.cleaner.biz.overlay;

import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.util.AppUtils;

import com.velvonor.cleaner.R;
import com.velvonor.cleaner.storage.CleanerPref;

import app.cleaner.ui.BaseActivity;

import app.packages.CleanerDatabaseHolder;

import ads.ActionClickListener;

import theme.ColorStateListHelper;

public final class OverlayActivity extends BaseActivity {

    public static final CleanerDatabaseHolder HOLDER = new CleanerDatabaseHolder(13, 0);

    /** Starting point from contexts outside an activity (StartupTask mode 1). */
    public static final class Companion {
        public static void start(android.content.Context context) {
            android.content.Intent intent = new android.content.Intent(context, OverlayActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is required when startActivity is called from a context that
            // is not an activity.
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_overlay;
    }

    @Override
    public final void initData() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // A dim of 0 leaves whatever is behind the window undarkened.
        attributes.dimAmount = 0.0f;
        attributes.x = 0;
        attributes.y = 0;
        // 80 is Gravity.BOTTOM, so the window sits at the bottom edge with no offset or margin.
        attributes.gravity = 80;
        attributes.verticalMargin = 0.0f;
        attributes.horizontalMargin = 0.0f;
        attributes.width = AppUtils.getScreenWidth(this);
        getWindow().setAttributes(attributes);
        // 32 is FLAG_NOT_TOUCH_MODAL, which passes touches outside the window to whatever lies
        // behind it.
        getWindow().addFlags(32);
        // A ColorDrawable of 0 is fully transparent, so only the layout's own views show.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        TextView textView = (TextView) findViewById(R.id.title);
        if (textView != null) {
            textView.setText(getString(R.string.enable_permission_guide_template, new Object[]{getString(R.string.app_name)}));
        }
        findViewById(R.id.iv_close).setOnClickListener(new ActionClickListener(this, 7));
        SwitchCompat switchCompat = (SwitchCompat) findViewById(R.id.switch_widget);
        ColorStateListHelper.tintSwitch(switchCompat, CleanerPref.INSTANCE.getColorAccent());
    }

    @Override
    public final void initViews() {
    }
}
