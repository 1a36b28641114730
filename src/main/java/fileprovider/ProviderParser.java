/*
 * Resolves a content provider by authority, loads the XML resource named by its paths meta-data,
 * and walks each start tag, storing a canonical root under the tag's name when the tag has a known
 * base directory and a name attribute. parse drives the loop; baseFor turns a tag name into its
 * base directory or null. A missing provider, missing meta-data, XML or read errors and
 * canonicalization failures all surface as IllegalArgumentException, and the XML parser is closed
 * whether parsing succeeds or fails.
 */
package fileprovider;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.os.Environment;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.IOException;

/**
 * Reads a file provider's paths meta-data ("android.support.FILE_PROVIDER_PATHS") into its named
 * roots: root-path, files-path, cache-path, external-path, external-files-path,
 * external-cache-path and external-media-path, each with its name and sub-path.
 */
public final class ProviderParser {
    private static final String META_DATA = "android.support.FILE_PROVIDER_PATHS";

    private ProviderParser() {
    }

    public static ProviderRoots parse(Context context, String authority) {
        ProviderRoots result = new ProviderRoots(authority);
        // GET_META_DATA is needed so the returned ProviderInfo carries the meta-data that
        // loadXmlMetaData reads.
        ProviderInfo info = context.getPackageManager().resolveContentProvider(authority, PackageManager.GET_META_DATA);
        if (info == null) {
            throw new IllegalArgumentException("Couldn't find meta-data for provider with authority " + authority);
        }
        XmlResourceParser in = info.loadXmlMetaData(context.getPackageManager(), META_DATA);
        if (in == null) {
            throw new IllegalArgumentException("Missing " + META_DATA + " meta-data");
        }
        try {
            int type;
            // Only start tags matter; any tag name baseFor does not know, such as an enclosing
            // element, gets a null base and is skipped.
            while ((type = in.next()) != XmlPullParser.END_DOCUMENT) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                String tag = in.getName();
                String name = in.getAttributeValue(null, "name");
                String path = in.getAttributeValue(null, "path");
                File target = baseFor(context, tag);
                if (target != null && name != null) {
                    // With no path attribute the base directory itself is the root; files-path
                    // with path "images" gives the files directory's images child.
                    File root = path != null ? new File(target, path) : target;
                    try {
                        // Canonicalizing resolves dot segments and symbolic links, so "a/../b" is
                        // stored as its real location.
                        root = root.getCanonicalFile();
                    } catch (IOException e) {
                        throw new IllegalArgumentException("Failed to resolve canonical path for " + root, e);
                    }
                    // A later tag with the same name replaces the earlier root in the map.
                    result.roots.put(name, root);
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Failed to parse " + META_DATA + " meta-data", e);
        } finally {
            in.close();
        }
        return result;
    }

    private static File baseFor(Context context, String tag) {
        switch (tag) {
            case "root-path":
                return new File("/");
            case "files-path":
                return context.getFilesDir();
            case "cache-path":
                return context.getCacheDir();
            case "external-path":
                return Environment.getExternalStorageDirectory();
            case "external-files-path": {
                File[] dirs = context.getExternalFilesDirs(null);
                // Only the first directory is used; an empty array gives null, so the tag is
                // skipped.
                return dirs.length > 0 ? dirs[0] : null;
            }
            case "external-cache-path": {
                File[] dirs = context.getExternalCacheDirs();
                return dirs.length > 0 ? dirs[0] : null;
            }
            case "external-media-path": {
                File[] dirs = context.getExternalMediaDirs();
                return dirs.length > 0 ? dirs[0] : null;
            }
            default:
                return null;
        }
    }
}
