/*
 * Immutable value holder for a package's name, package name and version, plus the version already
 * installed, with field-by-field equals, hashCode and toString. Equality and hashing cover all six
 * fields, so two instances match only when every field matches.
 */
package app.cleaner.misc2;

import app.util3.Intrinsics;
import app.format.StringFormatter;

public final class ApkInfo {
    /**
     * Both installed fields may be null: hashCode treats a null in either one as 0 instead of
     * calling hashCode on it.
     */
    public final String installedVersionName;
    public final Long installedVersionCode;
    public final String versionName;
    public final long versionCode;
    public final String pkgName;
    public final String name;

    public ApkInfo(String name, String pkgName, long versionCode, String versionName, Long installedVersionCode, String installedVersionName) {
        this.name = name;
        this.pkgName = pkgName;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.installedVersionCode = installedVersionCode;
        this.installedVersionName = installedVersionName;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ApkInfo)) {
            return false;
        } else {
            ApkInfo other = (ApkInfo) o;
            if (!Intrinsics.areEqual(this.name, other.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.pkgName, other.pkgName)) {
                return false;
            } else if (this.versionCode != other.versionCode) {
                return false;
            } else if (!Intrinsics.areEqual(this.versionName, other.versionName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.installedVersionCode, other.installedVersionCode)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.installedVersionName, other.installedVersionName);
            }
        }
    }

    @Override
    public final int hashCode() {
        // name.hashCode() is called without a null check, so a null name makes hashCode throw
        // NullPointerException. Each later step multiplies the running total by 31 before the next
        // field is added, so reordering the fields changes every hash.
        int result = this.name.hashCode() * 31;
        int withPkgName = StringFormatter.combineHash(this.pkgName, result, 31);
        long versionCode = this.versionCode;
        // The long versionCode is folded to an int by XOR-ing its high and low 32 bits, as
        // Long.hashCode does: for 0x1_0000_0002 that gives 1 ^ 2 = 3.
        int withVersionName = StringFormatter.combineHash(this.versionName, (withPkgName + (int) (versionCode ^ versionCode >>> 32)) * 31, 31);
        Long installedCode = this.installedVersionCode;
        int installedCodeHash;
        if (installedCode == null) {
            installedCodeHash = 0;
        } else {
            installedCodeHash = installedCode.hashCode();
        }

        int withInstalledCode = (withVersionName + installedCodeHash) * 31;
        String installedName = this.installedVersionName;
        int installedNameHash = 0;
        if (installedName != null) {
            installedNameHash = installedName.hashCode();
        }

        return withInstalledCode + installedNameHash;
    }

    @Override
    public final String toString() {
        return "ApkInfo(name=" + this.name + ", pkgName=" + this.pkgName + ", versionCode=" + this.versionCode + ", versionName=" + this.versionName + ", installedVersionCode=" + this.installedVersionCode + ", installedVersionName=" + this.installedVersionName + ")";
    }


}
