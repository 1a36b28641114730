package app.prefs;

import android.icu.text.Transliterator;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns an app label into Latin tokens: each run of Latin letters is one token and each Han
 * character one token of its pinyin (without tones). Other characters (digits, blanks, letters of
 * other scripts) give no token. Han characters are transliterated from API 29 on (the system's ICU
 * transliterator); below that they give no token either.
 */
public final class LabelTransliterator {
    private final Transliterator hanToLatin;

    public LabelTransliterator() {
        Transliterator transliterator = null;
        if (Build.VERSION.SDK_INT >= 29) {
            try {
                transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            } catch (RuntimeException e) {
                // Without the ICU data the Han characters stay untransliterated.
            }
        }
        this.hanToLatin = transliterator;
    }

    public List<String> tokenize(String label) {
        ArrayList<String> tokens = new ArrayList<>();
        if (label == null) return tokens;
        StringBuilder latin = new StringBuilder();
        int i = 0;
        while (i < label.length()) {
            int codePoint = label.codePointAt(i);
            i += Character.charCount(codePoint);
            if (codePoint < 128 && Character.isLetter(codePoint)) {
                latin.appendCodePoint(codePoint);
                continue;
            }
            if (latin.length() > 0) {
                tokens.add(latin.toString());
                latin.setLength(0);
            }
            if (hanToLatin != null
                    && Character.UnicodeScript.of(codePoint) == Character.UnicodeScript.HAN) {
                String pinyin = hanToLatin.transliterate(new String(Character.toChars(codePoint))).trim();
                if (!pinyin.isEmpty() && pinyin.codePointAt(0) < 128 && Character.isLetter(pinyin.codePointAt(0))) {
                    tokens.add(pinyin);
                }
            }
        }
        if (latin.length() > 0) {
            tokens.add(latin.toString());
        }
        return tokens;
    }

    /** The tokens as one sort key, separated by blanks; empty when there is none. */
    public String joinTokens(List<String> tokens) {
        return String.join(" ", tokens);
    }
}
