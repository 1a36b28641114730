/*
 * Lists the junk categories, each tied to a string resource that toString resolves into the
 * display name.
 */
package junk;

import android.content.Context;

import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.R;

import app.util3.f_2;

public enum JunkType {
    /**
     * Keep this order, because JunkGroup.bindIcon picks icons by ordinal.
     */
    EMPTY_FOLDER(R.string.trash_type_empty_file_folder),
    LOG_FILE(R.string.trash_type_log_file),
    TMP_FILE(R.string.trash_type_tmp_file),
    APK_FILE(R.string.trash_type_apk_file),
    APP_CACHE(R.string.trash_type_app_cache),
    APP_RESIDUE(R.string.trash_type_app_residue),
    OTHER_JUNKS(R.string.other_junks),
    AD_CACHE(R.string.trash_type_ad_cache),
    THUMBNAILS(R.string.trash_type_thumbnails),
    CACHE_FILE_DIR(R.string.trash_type_cache_file_dir);

    public final int nameResId;

    JunkType(int nameResId) {
        this.nameResId = nameResId;
    }

    @Override
    public final String toString() {
        // Looked up from the application instance on each call rather than cached, so no activity
        // context is needed.
        Context context = CleanerApp.instance;
        f_2.f(context);
        return context.getString(nameResId);
    }
}
