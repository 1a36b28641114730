/*
 * One class covers four home tools: the int type chosen at construction picks the title, the icon,
 * the activity to start and the analytics event name, in three parallel switches. Types 0–2 are
 * the app manager, battery saver and file analyzer. Any other value falls through to the
 * memory-boost entry in all three switches, so a new type needs a case added to each of them.
 */
package app.home;

import android.content.Context;
import android.content.Intent;

import com.velvonor.cleaner.R;
import com.velvonor.cleaner.biz.analyzer.AnalyzeActivity;
import com.velvonor.cleaner.biz.apps.AppManagerActivity;
import com.velvonor.cleaner.biz.battery.BatterySaverActivity;
import com.velvonor.cleaner.biz.boost.BoostActivity;

import app.util2.Utils;

public final class ToolEntry extends ToolItem {

    public static final int TYPE_APP_MANAGER = 0;
    public static final int TYPE_BATTERY_SAVER = 1;
    public static final int TYPE_FILE_ANALYZER = 2;

    /**
     * Fixed at construction. For example, new ToolEntry(5) shows R.string.mem_opt with the boost
     * icon and opens BoostActivity, the same as any value outside 0–2.
     */
    public final int type;

    public ToolEntry(int type) {
        super();
        this.type = type;
    }

    @Override public int getTitleRes() {
        switch (type) {
            case TYPE_APP_MANAGER:
                return R.string.app_manager;
            case TYPE_BATTERY_SAVER:
                return R.string.power_opt;
            case TYPE_FILE_ANALYZER:
                return R.string.file_analyzer;
            default:
                return R.string.mem_opt;
        }
    }

    @Override public int getIconRes() {
        switch (type) {
            case TYPE_APP_MANAGER:
                return R.drawable.ic_func_app_manager;
            case TYPE_BATTERY_SAVER:
                return R.drawable.ic_func_battery_saver;
            case TYPE_FILE_ANALYZER:
                return R.drawable.ic_func_file_analyzer;
            default:
                return R.drawable.ic_func_boost;
        }
    }

    /**
     * Starts the activity first and then logs the event through Utils.logAnalyticsBundle with null
     * as the first argument. The event name comes from the same branch as the activity, so they
     * always match.
     */
    @Override public void launch(Context context) {
        switch (type) {
            case TYPE_APP_MANAGER:
                context.startActivity(new Intent(context, AppManagerActivity.class));
                Utils.logAnalyticsBundle(null, "func_appmgr");
                break;
            case TYPE_BATTERY_SAVER:
                context.startActivity(new Intent(context, BatterySaverActivity.class));
                Utils.logAnalyticsBundle(null, "func_battery");
                break;
            case TYPE_FILE_ANALYZER:
                context.startActivity(new Intent(context, AnalyzeActivity.class));
                Utils.logAnalyticsBundle(null, "func_analyzer");
                break;
            default:
                context.startActivity(new Intent(context, BoostActivity.class));
                Utils.logAnalyticsBundle(null, "func_boost");
                break;
        }
    }
}
