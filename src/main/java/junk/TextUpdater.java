/*
 * Applies a new text to one TextView; invoke is the entry point and forwards to update. For kind
 * 0, ASCII letters are removed from the old and new texts, each remainder is checked against a
 * float pattern and parsed, and a one-second ValueAnimator then runs between the two numbers, with
 * the view and a derived suffix string passed to the update dispatcher.
 */
package junk;

import android.animation.ValueAnimator;
import android.widget.TextView;

import app.animation2.AnimatorUpdateDispatcher;

import java.util.regex.Pattern;

/**
 * Callback taking the new text. Any kind other than 0 just sets the text directly.
 */
public final class TextUpdater extends od.f_2 implements nd.l_2 {
    public final TextView view;
    public final int kind;

    public TextUpdater(TextView textView, int kind) {
        super(1);
        this.kind = kind;
        this.view = textView;
    }

    // Case 0 animates the number in the text from its current value to the new one.
    public final void update(String it) {
        TextView textView = this.view;
        switch (this.kind) {
            case 0:
                // Only the letters a to z and A to Z are removed, so digits, dots and spaces stay;
                // e.g. 12.5MB becomes 12.5.
                String string = textView.getText().toString();
                Pattern patternCompile = Pattern.compile("[a-zA-Z]");
                i8.f_2.h(patternCompile, "compile(pattern)");
                i8.f_2.i(string, "input");
                String textFrom = patternCompile.matcher(string).replaceAll("");
                i8.f_2.h(textFrom, "nativePattern.matcher(in…).replaceAll(replacement)");
                Float toValue = null;
                Float fromValue;
                try {
                    vd.d_2 floatRegex = vd.e_2.a;
                    floatRegex.getClass();
                    if (floatRegex.c.matcher(textFrom).matches()) {
                        fromValue = Float.parseFloat(textFrom);
                    } else {
                        fromValue = null;
                    }
                } catch (NumberFormatException e10) {
                    fromValue = null;
                }
                // An old text that cannot be parsed starts the animation at 0.
                float fFloatValue = fromValue != null ? fromValue.floatValue() : 0.0f;
                i8.f_2.h(it, "it");
                Pattern patternCompile2 = Pattern.compile("[a-zA-Z]");
                i8.f_2.h(patternCompile2, "compile(pattern)");
                String textTo = patternCompile2.matcher(it).replaceAll("");
                i8.f_2.h(textTo, "nativePattern.matcher(in…).replaceAll(replacement)");
                try {
                    vd.d_2 floatRegex2 = vd.e_2.a;
                    floatRegex2.getClass();
                    if (floatRegex2.c.matcher(textTo).matches()) {
                        toValue = Float.parseFloat(textTo);
                    }
                } catch (NumberFormatException e11) {}
                // A new text that cannot be parsed makes the animation end at 100.
                float fFloatValue2 = toValue != null ? toValue.floatValue() : 100.0f;
                String strReplace = vd.i_2.Q0(it, textTo, "");
                // e.g. an old text of 0MB and a new text of 12.5MB animate from 0 to 12.5.
                ValueAnimator duration = ValueAnimator.ofFloat(fFloatValue, fFloatValue2);
                duration.setDuration(1000L);
                duration.addUpdateListener(new AnimatorUpdateDispatcher(2, textView, strReplace));
                duration.start();
                return;
            default:
                textView.setText(it);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches do the same thing, and invoke always returns ed.f_2.a.
        ed.f_2 unit = ed.f_2.a;
        switch (this.kind) {
            case 0:
                update((String) obj);
                return unit;
            default:
                update((String) obj);
                return unit;
        }
    }
}
