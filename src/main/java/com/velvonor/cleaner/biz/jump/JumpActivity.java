package com.velvonor.cleaner.biz.jump;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.AlarmClock;

/**
 * Trampoline for the 4x2 overview widget: "target_jump" 1 (the time) opens the clock app's alarms,
 * 2 (the date) opens the calendar at today. It shows nothing and finishes at once.
 */
public final class JumpActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int target = getIntent().getIntExtra("target_jump", 0);
        Intent intent = null;
        if (target == 1) {
            intent = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
        } else if (target == 2) {
            Uri.Builder builder = Uri.parse("content://com.android.calendar/time").buildUpon();
            ContentUris.appendId(builder, System.currentTimeMillis());
            intent = new Intent(Intent.ACTION_VIEW, builder.build());
        }
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
                // no clock or calendar app: nothing to open
            }
        }
        finish();
    }
}
