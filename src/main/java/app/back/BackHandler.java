package app.back;

import com.velvonor.cleaner.biz.home.MainActivity;

/**
 * One step of the home screen's back handling; returns true when it consumed the press.
 */
public interface BackHandler {
    boolean onBackPressed(MainActivity activity);
}
