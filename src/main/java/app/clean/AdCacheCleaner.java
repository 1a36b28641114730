/*
 * Recognizes known ad-cache directories during a file scan and totals the size seen under each.
 * matches turns a scanned path into a key relative to the root path, accepts it only if adPaths
 * has that exact key, and adds the file's size into cachedSizes; getResults returns whatever
 * adFiles produces.
 */
package app.clean;

import app.cleaner.misc.ActionDispatcher;
import app.util3.Intrinsics;

import collect.MapBuilder;

import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.R;

import core.AppManagerTag;
import core.DatedEntry;

import paths.TimeUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import filetree.FileItem;

import text.StringUtils;

public final class AdCacheCleaner extends TrashMatcher {
    /**
     * Keys are paths below the root, compared exactly; values are display descriptions read from
     * string resources.
     */
    public final Map adPaths = MapBuilder.toMap(new DatedEntry[] {
            new DatedEntry("miad", CleanerApp.instance.getString(R.string.ad_path_des_miui_ad)),
            new DatedEntry("Tencent/MicroMsg/sns_ad_landingpages", CleanerApp.instance.getString(R.string.ad_path_des_wechat_ad))});
    public final HashMap<String, Long> cachedSizes = new HashMap<>();
    public final AppManagerTag adFiles = new AppManagerTag(new ActionDispatcher(this, 9));

    @Override
    public final boolean matches(FileItem adFile) {
        Intrinsics.checkNotNullExpressionValue(adFile.getPath(), "file.path");
        String key = StringUtils.removePrefix(adFile.getPath(), TimeUtils.rootPath + "/", "");
        if (!this.adPaths.containsKey(key)) {
            return false;
        } else {
            Long cachedSize = this.cachedSizes.get(key);
            long accumulateSize = cachedSize == null ? 0L : cachedSize;
            // Sizes add up per key: a first match of miad with size 100 stores 100, and a later
            // one with size 50 makes it 150.
            this.cachedSizes.put(key, accumulateSize + adFile.size);
            return true;
        }
    }

    @Override
    public final List getResults() {
        return (List) this.adFiles.get();
    }
}
