/*
 * Writes a total size and an item count into a FileDetailDialog's binding. b copies the dialog,
 * the count holder and the stats holder onto a new continuation. g runs m on that copy with
 * ed.f_2.a. The count and size are read from the shared MutableInt and AnimationParams objects
 * when m runs, not when this object is built, so m shows whatever they hold at that moment.
 */
package app.filedetail;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import databinding.DialogFileDetailBinding;
import core.AppContext;
import format.FileSizeFormatter;

import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.R;

import jd.f_2;
import nd.p_2;
import od.MutableInt;
import od.AnimationParams;
import xd.w_2;

public final class AppInfoStatsCoroutine extends f_2 implements p_2 {
    public final FileDetailDialog fragment;
    public final MutableInt appCount;
    public final AnimationParams stats;

    public AppInfoStatsCoroutine(FileDetailDialog fileDetailDialog, MutableInt appCount, AnimationParams stats, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fileDetailDialog;
        this.appCount = appCount;
        this.stats = stats;
    }

    @Override
    public final kotlin.coroutines.Continuation b(Object value, kotlin.coroutines.Continuation continuation) {
        return new AppInfoStatsCoroutine(this.fragment, this.appCount, this.stats, continuation);
    }

    @Override
    public final Object g(Object scope, Object completion) {
        AppInfoStatsCoroutine appInfoStatsCoroutine = (AppInfoStatsCoroutine) b((w_2) scope, (kotlin.coroutines.Continuation) completion);
        ed.f_2 unit = ed.f_2.a;
        appInfoStatsCoroutine.m(unit);
        return unit;
    }

    @Override
    public final Object m(Object result) {
        ha.a_2.K(result);
        // Both values are snapshotted here, before the guard, so the two views below show a pair
        // of values read at the same point.
        int count = this.appCount.value;
        long size = this.stats.size;
        int defaultIndex = FileDetailDialog.DEFAULT_INDEX;
        FileDetailDialog fileDetailDialog = this.fragment;
        // Nothing is written once the dialog is detached or AppContext reports its activity as
        // finishing or destroyed. In that case m still returns ed.f_2.a.
        if (!(fileDetailDialog.isDetached() || AppContext.isFinishingOrDestroyed(fileDetailDialog.getActivity()))) {
            DialogFileDetailBinding dialogFileDetailBinding = fileDetailDialog.binding;
            if (dialogFileDetailBinding != null) {
                // FileSizeFormatter turns the raw long into display text. The size view shows only
                // this formatted string.
                String formattedSize = FileSizeFormatter.formatSize(size);
                AppCompatTextView sizeView = dialogFileDetailBinding.size;
                sizeView.setText(formattedSize);
                // The binding is read a second time. Each read has its own null branch that ends
                // in throw null.
                DialogFileDetailBinding currentBinding = fileDetailDialog.binding;
                if (currentBinding != null) {
                    Context context = CleanerApp.instance;
                    i8.f_2.f(context);
                    // The count is passed as the template's argument, so a count of 5 is formatted
                    // into R.string.appa_item_count_template with 5.
                    String string = context.getString(R.string.appa_item_count_template, Integer.valueOf(count));
                    AppCompatTextView countView = currentBinding.contents;
                    countView.setText(string);
                } else {
                    i8.f_2.C("binding");
                    throw null;
                }
            } else {
                i8.f_2.C("binding");
                throw null;
            }
        }
        return ed.f_2.a;
    }
}
