/*
 * Floating card that shows four counts of redundant files from an analysis result: empty files,
 * empty folders, log files and temporary files. It clears them when asked. onResultReady counts
 * each number up from zero with animateCount and, when the total is zero, swaps the clear button
 * for a tip. onClick starts the cleanup on a separate thread, fades the button out and counts the
 * numbers back down to zero through a chain of runnables.
 */
package com.velvonor.lib.fileanalyzer.view;

import anim.CallbackWrapper;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.appcompat.widget.d_2;
import androidx.cardview.widget.CardView;

import com.velvonor.cleaner.R;

import count.CountRunnable;

import cleanup.RedundantFileResult;

import java.util.List;

import core.AppContext;

import graphics.DrawableUtils;

import app.measurement.TaskRunnable;

import analyzer.ui.AnalyzeCardView;
import analyzer.ui.DelayedTextAnimator;

public class RedundantFileFloatingView extends AnalyzeCardView {
    public Button clearButton;
    public TextView statusText;

    @Keep
    public RedundantFileFloatingView(Context context) {
        super(context);
    }

    @Override
    public final void onResultReady() {
        RedundantFileResult redundantFile = analyzeResult.redundantFile;
        // Each counter animates from 0 up to the size of its list, with no follow-up action.
        animateCount(findViewById(R.id.empty_file), 0, ((List) redundantFile.emptyFiles).size(),
                null);
        animateCount(findViewById(R.id.empty_folder), 0, ((List) redundantFile.emptyFolders).size(),
                null);
        animateCount(findViewById(R.id.log_file), 0, ((List) redundantFile.logFiles).size(),
                null);
        animateCount(findViewById(R.id.tmp_file), 0, ((List) redundantFile.tmpFiles).size(),
                null);
        // Only the zero case changes the button here; otherwise the button keeps whatever state it
        // already has.
        if (analyzeResult.redundantFile.getTotalCount() == 0) {
            clearButton.setVisibility(View.GONE);
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(R.string.fa_empty_redundant_file_tip);
        }
    }

    @Override
    public final int getAnalyzeType() {
        return 1;
    }

    @Override
    public final boolean shouldCloseOnResult() {
        return analyzeResult == null || analyzeResult.redundantFile == null;
    }

    // 文字改变的动画
    public final void animateCount(TextView textView, int originValue, int targetValue, Runnable runnableEnd) {
        textView.setVisibility(View.VISIBLE);
        ValueAnimator objectAnimator = ValueAnimator.ofInt(originValue, targetValue);
        // 动画最长2s，最短1s；数值不变时为200ms
        long duration = Math.abs(targetValue - originValue) * 20;
        // Duration is 20 ms per unit of change. For example, 30 gives 600 ms, raised to 1000; 75
        // gives 1500; exactly 100 gives 2000 and keeps it; 150 gives 3000, capped at 2000; no
        // change gives 200.
        if (duration <= 2000) {
            if (duration == 0) {
                duration = 200;
            } else if (duration < 1000) {
                duration = 1000;
            }
        } else {
            duration = 2000;
        }
        objectAnimator.setDuration(duration);


        // Each animation frame writes the current integer value as the text.
        objectAnimator.addUpdateListener(animation -> textView.setText(String.valueOf((int) animation.getAnimatedValue())));
        objectAnimator.addListener(new CallbackWrapper(8, this, runnableEnd));
        objectAnimator.start();
    }


    @Override
    public final void initViews() {
        clearButton = findViewById(R.id.clear_btn);
        // The button's existing background is tinted with the theme's accent colour.
        clearButton.setBackground(DrawableUtils.tint(clearButton.getBackground(),
                AppContext.getThemeHelper().getAccentColor(getContext())));
        statusText = findViewById(R.id.status_text);
        clearButton.setOnClickListener(this);
        setNextFocusDownId(R.id.analyze_item);

        if (AppContext.isTvMode()) {
            CardView cardView = findViewById(R.id.analyze_item);
            cardView.setFocusable(true);

            cardView.setForeground(com.bumptech.glide.c_2.n(getContext()));
            cardView = findViewById(R.id.info_card);
            cardView.setForeground(com.bumptech.glide.c_2.n(getContext()));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fa_floating_redundant_clear_view;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() != R.id.clear_btn) {
            return;
        }
        // No cleanup starts when the result has no redundant-file part.
        RedundantFileResult redundantFile = analyzeResult.redundantFile;
        if (redundantFile == null) {
            return;
        }

        // 异步进行清理.
        new Thread(new TaskRunnable(this, redundantFile, 17)).start();
        // Disabling the button before the fade stops a second tap from starting another cleanup
        // thread while the button is still visible.
        clearButton.setEnabled(false);
        clearButton.animate().alpha(0f).setListener(new d_2(this, 11)).start();

        // 记录待清理文件总的数目
        final int total_empty_file_count = ((List) analyzeResult.redundantFile.emptyFiles).size();
        final int total_empty_folder_count = ((List) analyzeResult.redundantFile.emptyFolders).size();
        final int total_log_file_count = ((List) analyzeResult.redundantFile.logFiles).size();
        final int total_tmp_file_count = ((List) analyzeResult.redundantFile.tmpFiles).size();

        // 倒计时动画顺序，从上到下
        final CountRunnable tmpFileRunnable = new CountRunnable(this,
                total_tmp_file_count, 8);
        // The chain is built back to front: first the temp-file runnable, then the log-file one
        // that holds it, then the empty-folder one that holds that. Each counter's runnable
        // therefore carries the next one further down the card.
        final DelayedTextAnimator logFileRunnable =
                new DelayedTextAnimator(this, total_log_file_count,
                        tmpFileRunnable, 0);
        final DelayedTextAnimator dFileRunnable =
                new DelayedTextAnimator(this, total_empty_folder_count,
                        logFileRunnable, 1);

        // Only the empty-file countdown starts here, running from its total down to 0, with the
        // empty-folder runnable passed as runnableEnd to carry on the chain.
        animateCount(findViewById(R.id.empty_file), total_empty_file_count, 0, dFileRunnable);
    }
}
