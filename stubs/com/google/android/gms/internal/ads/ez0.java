// Stand-in for the Google Mobile Ads SDK's internals (obfuscated name), which cannot be had here: a file-name pattern filter.
package com.google.android.gms.internal.ads;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

public final class ez0 implements FileFilter {
    private final Pattern pattern;

    public ez0(Pattern pattern) {
        this.pattern = pattern;
    }

    @Override
    public boolean accept(File file) {
        return pattern.matcher(file.getName()).matches();
    }
}
