/*
 * Loads the bundled native library catalog from a JSON asset once, at construction, and splits it
 * into the lookup tables that AppInfoProvider.loadAppInfo reads. Those tables hold exact names,
 * regex entries, and icon names and websites keyed by label. iconResIds starts empty; the caller
 * fills it as icon drawables are resolved.
 */
package com.velvonor.lib.appinfo.provider;

import android.content.Context;
import android.text.TextUtils;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.BaseActivity;

import com.google.gson.Gson;

public final class NativeLibInfoProvider {
    public final HashMap<String, NativeLibInfoProvider$LocalNativeLibInfo> infoByName = new HashMap<>();
    public final ArrayList<NativeLibInfoProvider$LocalNativeLibInfo> regexInfos = new ArrayList<>();
    public final HashMap<String, String> iconByLabel = new HashMap<>();
    public final HashMap<String, Integer> iconResIds = new HashMap<>();
    public final HashMap<String, String> websiteByLabel = new HashMap<>();
    public final Context context;

    public NativeLibInfoProvider(BaseActivity context) {
        this.context = context;
        // Any failure while opening or parsing the asset is printed, leaving the tables as filled
        // so far, or empty if parsing itself failed.
        try (InputStream reader = context.getAssets().open("appi_native_lib_data_assets.json")) {
            Gson mapper = new Gson();
            List<NativeLibInfoProvider$LocalNativeLibInfo> data = (List<NativeLibInfoProvider$LocalNativeLibInfo>) mapper.fromJson(new InputStreamReader(reader), new NativeLibInfoListType(this).type);
            if (data != null) {
                for (NativeLibInfoProvider$LocalNativeLibInfo x : data) {
                    if (!x.isRegex) {
                        // A later entry with the same name replaces an earlier one, and the same
                        // holds for labels in iconByLabel and websiteByLabel.
                        infoByName.put(x.name, x);
                    } else {
                        regexInfos.add(x);
                    }
                    if (!TextUtils.isEmpty(x.icon)) {
                        iconByLabel.put(x.label, x.icon);
                    }
                    if (!TextUtils.isEmpty(x.website)) {
                        websiteByLabel.put(x.label, x.website);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
