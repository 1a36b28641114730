/*
 * Builds a card from progress_info_card with an icon, a progress bar, a percentage label, a
 * summary and a title. The constructor binds all five children or fails. Outside the layout editor
 * it tints the icon background and the bar from the colours in CleanerPref. It then applies any
 * initial values given as XML attributes. The setters later update the same bound views.
 */
package com.velvonor.cleaner.biz.device_info;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.c_2;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.storage.CleanerPref;

import app.base.ThemeAttrs;

import bindings.MultiViewBinding;

import theme.ColorStateListHelper;

import graphics.DrawableUtils;

import format.FileSizeFormatter;

public final class ProgressInfoView extends ConstraintLayout {
    public final MultiViewBinding binding;

    /**
     * Precondition: the inflated layout must contain all five child ids. Otherwise the constructor
     * throws instead of returning a half-bound view.
     */
    public ProgressInfoView(Context context, AttributeSet attrs) {
        super(context, attrs, -1, -1);
        LayoutInflater.from(context).inflate(R.layout.progress_info_card, this);
        // i always holds the id being looked up. When a lookup returns null, the nested ifs fall
        // through to the throw at the end, and the message names that id.
        int i = R.id.icon;
        ImageView iconView = (ImageView) FileSizeFormatter.findChildViewById(R.id.icon, this);
        if (iconView != null) {
            i = R.id.progress;
            ProgressBar progressView = (ProgressBar) FileSizeFormatter.findChildViewById(R.id.progress, this);
            if (progressView != null) {
                i = R.id.progress_text;
                TextView progressTextView = (TextView) FileSizeFormatter.findChildViewById(R.id.progress_text, this);
                if (progressTextView != null) {
                    i = R.id.summary;
                    TextView summaryTextView = (TextView) FileSizeFormatter.findChildViewById(R.id.summary, this);
                    if (summaryTextView != null) {
                        i = R.id.title;
                        TextView titleTextView = (TextView) FileSizeFormatter.findChildViewById(R.id.title, this);
                        if (titleTextView != null) {
                            // From the casts below, the binding slots are: second is the icon,
                            // third is the bar, fourth is the percentage text, fifth is the
                            // summary and sixth is the title.
                            MultiViewBinding viewBinding = new MultiViewBinding(this, iconView, progressView, progressTextView, summaryTextView, titleTextView, 11);

                            this.binding = viewBinding;
                            // CleanerPref is only read in this branch, so inside the layout editor
                            // the view keeps its untinted look.
                            if (!isInEditMode()) {
                                ImageView imageView = (ImageView) viewBinding.second;
                                Drawable background = imageView.getBackground();
                                CleanerPref cleanerPref = CleanerPref.INSTANCE;

                                // The icon background takes a colour derived from the primary
                                // colour by c_2.w with factor 0.75. The bar is tinted with the
                                // accent colour.
                                imageView.setBackground(DrawableUtils.tint(background, c_2.w(0.75f, cleanerPref.getColorPrimary())));
                                ProgressBar progress = (ProgressBar) binding.third;
                                ColorStateListHelper.tintProgress(progress, cleanerPref.getColorAccent());
                            }
                            // Attribute indices: 0 is the icon resource, 1 is the progress, 2 is
                            // the percentage text, 3 is the summary and 4 is the title. Each is
                            // applied only when present. Absence means -1 for the resource and the
                            // int, and null for text, so an XML progress of -1 is ignored.
                            TypedArray typedArray = context.obtainStyledAttributes(attrs, ThemeAttrs.progressInfoView);
                            try {
                                int resourceId = typedArray.getResourceId(0, -1);
                                if (resourceId != -1) {
                                    ((ImageView) binding.second).setImageResource(resourceId);
                                }

                                CharSequence charSequence = typedArray.getText(4);
                                if (charSequence != null) {
                                    ((TextView) binding.sixth).setText(charSequence);
                                }

                                CharSequence charSequence2 = typedArray.getText(3);
                                if (charSequence2 != null) {
                                    ((TextView) binding.fifth).setText(charSequence2);
                                }

                                CharSequence charSequence3 = typedArray.getText(2);
                                if (charSequence3 != null) {
                                    ((TextView) binding.fourth).setText(charSequence3);
                                }

                                int i2 = typedArray.getInt(1, -1);
                                if (i2 != -1) {
                                    ((ProgressBar) binding.third).setProgress(i2);
                                }
                                // The return sits inside try, so finally recycles the TypedArray
                                // on the normal path too. The throw below is reached only when a
                                // child view is missing.
                                return;
                            } finally {
                                typedArray.recycle();
                            }
                        }
                    }
                }
            }
        }
        // For example, if the summary view is absent, i was last set to R.id.summary, and the
        // exception message ends with that resource's full name.
        String resourceName = getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * There is no null check. A null drawable goes straight to setImageDrawable.
     */
    public final void setIcon(Drawable icon) {
        ((ImageView) this.binding.second).setImageDrawable(icon);
    }

    /**
     * The text is always written, for example 42 gives "42%" and -1 gives "-1%". A negative value
     * switches the bar to indeterminate. A non-negative value switches indeterminate mode back off.
     */
    public final void setProgress(int i) {
        String concat = String.valueOf(i).concat("%");
        if (concat != null) {
            ((TextView) this.binding.fourth).setText(concat);
        }

        // On a negative value the bar's previous progress is left in place under the indeterminate
        // animation. Values above the bar's maximum are clamped by ProgressBar.
        ProgressBar progress = (ProgressBar) this.binding.third;
        if (i >= 0) {
            progress.setIndeterminate(false);
            progress.setProgress(i);
        } else {
            progress.setIndeterminate(true);
        }
    }

    /**
     * Null leaves the current summary unchanged, so this cannot clear the text. setTitle behaves
     * the same way.
     */
    public final void setSummary(CharSequence charSequence) {
        if (charSequence != null) {
            ((TextView) this.binding.fifth).setText(charSequence);
        }
    }

    public final void setTitle(CharSequence charSequence) {
        if (charSequence != null) {
            ((TextView) this.binding.sixth).setText(charSequence);
        }
    }
}
