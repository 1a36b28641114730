package appanalyze;

import core.AppContext;

import com.velvonor.cleaner.R;

/**
 * The grant status text of a permission row; "unknown" when there is none.
 */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static CharSequence statusText(String status) {
        if (status == null || status.isEmpty()) {
            return AppContext.context.getString(R.string.appi_unknown);
        }
        return status;
    }
}
