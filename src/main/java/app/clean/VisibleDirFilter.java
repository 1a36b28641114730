/*
 * Accepts only directories whose name does not start with a dot and is not exactly
 * com.example.app; plain files are always rejected, so .thumbnails and com.example.app are skipped
 * while Download passes.
 */
package app.clean;

import java.io.File;
import java.io.FileFilter;

import app.util3.Intrinsics;

import text.StringUtils;

public final class VisibleDirFilter implements FileFilter {
    @Override
    public final boolean accept(File it) {
        Intrinsics.checkNotNullParameter(it, "it");
        boolean accepted = false;
        if (it.isDirectory()) {
            String name = it.getName();
            Intrinsics.checkNotNullExpressionValue(name, "it.name");
            if (!StringUtils.startsWith(name, ".", false) && !Intrinsics.areEqual(it.getName(), "com.example.app")) {
                accepted = true;
            }
        }

        return accepted;
    }
}
