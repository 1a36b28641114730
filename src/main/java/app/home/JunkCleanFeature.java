/*
 * Tool entry for junk cleaning that supplies its icon and title resources. When launched, it
 * starts CleanActivity from the given context and logs "func_junk".
 */
package app.home;

import android.content.Context;
import android.content.Intent;

import app.util2.Utils;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.biz.clean.CleanActivity;

public final class JunkCleanFeature extends ToolItem {

    @Override
    public final int getIconRes() {
        return R.drawable.ic_func_junk_clean;
    }

    @Override
    public final int getTitleRes() {
        return R.string.junk_clean;
    }

    @Override
    public final void launch(Context context) {
        context.startActivity(new Intent(context, CleanActivity.class));
        Utils.logAnalyticsBundle(null, "func_junk");
    }
}
