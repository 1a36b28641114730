package theme;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.widget.Button;
import android.widget.EdgeEffect;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

import app.analyzer2.ThemeColorHelper;

/**
 * Applies the theme colours to widgets: progress bars, switches, check boxes, dialogs and the
 * overscroll glow of lists and scroll views.
 */
public final class ColorStateListHelper {
    private ColorStateListHelper() {
    }

    // ---- colour state lists ----

    public static ColorStateList createColorStateList(int color, Context context) {
        // checked and enabled states take the colour; the rest keep a muted grey
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_enabled},
                new int[]{android.R.attr.state_checked},
                new int[]{}};
        int disabled = ColorUtils.setAlphaComponent(Color.GRAY, 0x61);
        int unchecked = ColorUtils.setAlphaComponent(Color.GRAY, 0xB3);
        return new ColorStateList(states, new int[]{disabled, color, unchecked});
    }

    public static ColorStateList colorStateList(int color, Context context) {
        return createColorStateList(color, context);
    }

    public static ColorStateList fromColor(int color, Context context) {
        return createColorStateList(color, context);
    }

    /** The colour between the two: ratio 0 gives from, 1 gives to. */
    public static int blendColor(float ratio, int from, int to) {
        return ColorUtils.blendARGB(from, to, ratio);
    }

    public static int blend(float ratio, int from, int to) {
        return blendColor(ratio, from, to);
    }

    // ---- progress bars and switches ----

    public static void tintProgressBar(ProgressBar progressBar, int color) {
        ColorStateList tint = ColorStateList.valueOf(color);
        progressBar.setProgressTintList(tint);
        progressBar.setIndeterminateTintList(tint);
    }

    public static void tintProgressBar(ProgressBar progressBar, ThemeColorHelper helper) {
        tintProgressBar(progressBar, helper.getAccentColor(progressBar.getContext()));
    }

    public static void tintProgress(ProgressBar progressBar, int color) {
        tintProgressBar(progressBar, color);
    }

    public static void applyTint(ProgressBar progressBar, int color) {
        tintProgressBar(progressBar, color);
    }

    public static void setProgressTint(ProgressBar progressBar, int color) {
        tintProgressBar(progressBar, color);
    }

    public static void tintSwitch(SwitchCompat switchCompat, int color) {
        Context context = switchCompat.getContext();
        switchCompat.setThumbTintList(createColorStateList(color, context));
        int[][] states = new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}};
        int checkedTrack = ColorUtils.setAlphaComponent(color, 0x80);
        int uncheckedTrack = ColorUtils.setAlphaComponent(Color.GRAY, 0x80);
        switchCompat.setTrackTintList(new ColorStateList(states, new int[]{checkedTrack, uncheckedTrack}));
    }

    // ---- overscroll glow ----

    public static void tintRecyclerView(int color, RecyclerView recyclerView) {
        recyclerView.setEdgeEffectFactory(new RecyclerView.EdgeEffectFactory() {
            @NonNull
            @Override
            public EdgeEffect createEdgeEffect(@NonNull RecyclerView view, int direction) {
                EdgeEffect edgeEffect = new EdgeEffect(view.getContext());
                edgeEffect.setColor(color);
                return edgeEffect;
            }
        });
    }

    public static void tintRecyclerView(RecyclerView recyclerView, ThemeColorHelper helper) {
        tintRecyclerView(helper.getPrimaryColor(recyclerView.getContext()), recyclerView);
    }

    public static void applyColors(RecyclerView recyclerView, ThemeColorHelper helper) {
        tintRecyclerView(recyclerView, helper);
    }

    public static void applyColor(int color, RecyclerView recyclerView) {
        tintRecyclerView(color, recyclerView);
    }

    public static void applyColorStateList(int color, RecyclerView recyclerView) {
        tintRecyclerView(color, recyclerView);
    }

    public static void tintEdgeEffect(int color, RecyclerView recyclerView) {
        tintRecyclerView(color, recyclerView);
    }

    public static void apply(int color, RecyclerView recyclerView) {
        tintRecyclerView(color, recyclerView);
    }

    public static void tintScrollView(ScrollView scrollView, int color) {
        if (scrollView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 29) {
            scrollView.setEdgeEffectColor(color);
        } else {
            tintEdgeEffects(scrollView, ScrollView.class, color, new String[]{"mEdgeGlowTop", "mEdgeGlowBottom"});
        }
    }

    public static void setEdgeEffectColor(ScrollView scrollView, int color) {
        tintScrollView(scrollView, color);
    }

    /** Colours the EdgeEffect fields of the given names that the view's class declares. */
    public static void tintEdgeEffects(Object view, Class cls, int color, String[] fieldNames) {
        for (String name : fieldNames) {
            try {
                Field field = cls.getDeclaredField(name);
                field.setAccessible(true);
                Object value = field.get(view);
                if (value instanceof EdgeEffect) {
                    ((EdgeEffect) value).setColor(color);
                }
            } catch (NoSuchFieldException | IllegalAccessException ignored) {
                // the view class in use has no such field: the glow keeps its default colour
            }
        }
    }

    // ---- dialogs and screens ----

    /** Colours the dialog's buttons with the accent colour. */
    public static void applyDialogColors(Dialog dialog, int accentColor, int primaryColor) {
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            androidx.appcompat.app.AlertDialog alertDialog = (androidx.appcompat.app.AlertDialog) dialog;
            int[] which = {Dialog.BUTTON_POSITIVE, Dialog.BUTTON_NEGATIVE, Dialog.BUTTON_NEUTRAL};
            for (int id : which) {
                Button button = alertDialog.getButton(id);
                if (button != null) {
                    button.setTextColor(accentColor);
                }
            }
        }
    }

    public static void tintDialog(Dialog dialog, int accentColor, int primaryColor) {
        applyDialogColors(dialog, accentColor, primaryColor);
    }

    /** Colours the action bar and status bar of the screen with the primary colour. */
    public static void applyTheme(Activity activity, ThemeColorHelper helper) {
        int primary = helper.getPrimaryColor(activity);
        activity.getWindow().setStatusBarColor(primary);
        if (activity instanceof AppCompatActivity) {
            androidx.appcompat.app.ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setBackgroundDrawable(new ColorDrawable(primary));
            }
        }
    }

    public static void tintActivity(Activity activity, ThemeColorHelper helper) {
        applyTheme(activity, helper);
    }
}
