package com.velvonor.lib.appinfo.provider;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * One entry of the bundled native-library table (appi_native_lib_data_assets.json): a file name
 * (or, with isRegex, a pattern for file names) and the library's label, icon name and website.
 */
public final class NativeLibInfoProvider$LocalNativeLibInfo {
    public String name;
    public String label;
    public String icon;
    public String website;
    public boolean isRegex;
    private transient Pattern pattern;

    /**
     * The compiled name pattern of a regex entry, made once; null for a plain entry or a pattern
     * that does not compile.
     */
    public Pattern getPattern() {
        if (!isRegex || name == null) {
            return null;
        }
        if (pattern == null) {
            try {
                pattern = Pattern.compile(name);
            } catch (PatternSyntaxException e) {
                return null;
            }
        }
        return pattern;
    }
}
