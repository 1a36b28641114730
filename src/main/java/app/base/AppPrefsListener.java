package app.base;

import android.content.Intent;
import android.content.SharedPreferences;

import app.cleaner.misc2.ThreadUtils;
import app.emoji.LifecycleUtils;
import app.packages.CleanerDatabaseHolder;
import androidx.appcompat.app.AppCompatDelegate;

import com.applovin.impl.sdk.a0;
import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.notification.NotificationService;
import com.velvonor.cleaner.storage.CleanerPref;

import app.util3.f_2;

/**
 * Reacts to only five keys: night mode, the two theme colors, the language and the notification
 * toolbar switch. Any other key, including null, falls through and does nothing.
 */
public final class AppPrefsListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final CleanerApp app;

    public AppPrefsListener(CleanerApp app) {
        this.app = app;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        CleanerApp app = this.app;
        f_2.i(app, "this$0");
        CleanerPref cleanerPref = CleanerPref.INSTANCE;
        if (f_2.b(cleanerPref.getKeyNightMode(), key)
                || f_2.b(cleanerPref.getKeyThemeColorPrimary(), key)
                || f_2.b(cleanerPref.getKeyThemeColorAccent(), key)
                || f_2.b(app.getString(R.string.pref_key_cleaner_language), key)) {
            boolean isLanguageChanged = f_2.b(app.getString(R.string.pref_key_cleaner_language), key);
            boolean isNightModeChanged = false;
            // Language and night mode never both apply in one call, since one key matches at most
            // one of them. A theme color change skips both and goes straight to the shared steps.
            if (isLanguageChanged) {
                LifecycleUtils.applyLanguage(app);
            } else if (f_2.b(cleanerPref.getKeyNightMode(), key)) {
                AppCompatDelegate.setDefaultNightMode(cleanerPref.getNightMode());
                isNightModeChanged = true;
            }
            CleanerDatabaseHolder.refresh(app, null);
            com.bumptech.glide.d_2.H(app);
            com.bumptech.glide.d_2.G();
            // A night mode change is applied by the mode switch itself.
            if (!isNightModeChanged) {
                ThreadUtils.runOnMain(new a0(3));
            }
        } else if (f_2.b(cleanerPref.getKeyCanShowNotification(), key)) {
            // The toolbar follows its switch: on starts it, off stops its service.
            if (cleanerPref.getCanShowNotification()) {
                CleanerDatabaseHolder.init(app, null);
            } else {
                app.stopService(new Intent(app, NotificationService.class));
            }
        }
    }
}
