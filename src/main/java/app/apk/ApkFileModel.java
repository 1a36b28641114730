/*
 * Value object naming an APK file by its path. Equality depends on apkPath alone, so two instances
 * built from the same path count as equal, and toString shows that path.
 */
package app.apk;

import app.util3.f_2;

/**
 * Used for loading glide images, which are obtained from apk icons
 */
public final class ApkFileModel {
    public final String apkPath;

    public ApkFileModel(String apkPath) {
        this.apkPath = apkPath;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ApkFileModel)) {
            return false;
        }
        ApkFileModel other = (ApkFileModel) o;
        if (!f_2.b(apkPath, other.apkPath)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // apkPath must be non-null here because String.hashCode is called on it directly.
        return apkPath.hashCode();
    }

    @Override
    public final String toString() {
        return "ApkFileModel(apkPath=" + apkPath + ")";
    }
}
