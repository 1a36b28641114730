/*
 * Gives Gson the generic List<NativeLibInfoProvider$LocalNativeLibInfo> type, read through its
 * type field, so the native library catalog can be parsed.
 */
package com.velvonor.lib.appinfo.provider;

import java.util.List;

import types.GenericTypeHolder;

public final class NativeLibInfoListType extends GenericTypeHolder<List<NativeLibInfoProvider$LocalNativeLibInfo>> {
    public final Object owner;

    public NativeLibInfoListType(Object owner) {
        super();
        this.owner = owner;
    }
}
