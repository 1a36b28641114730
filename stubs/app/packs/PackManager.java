// Stand-in for the installed-pack store of Play asset delivery: no packs are installed.
package app.packs;

import app.logging.AcknowledgeParams;

import java.io.File;
import java.util.ArrayList;

public class PackManager {
    public static final AcknowledgeParams logger = new AcknowledgeParams("AssetPackStorage");

    public final VersionProvider versionProvider = () -> 0L;

    /** The folders of the installed packs: none. */
    public ArrayList getPackDirectories() {
        return new ArrayList();
    }

    /** Deletes a pack folder's stale content; the stand-in has none. */
    public static void cleanDirectory(File directory) {
    }

    /** The newest version folder of a pack: none, -1. */
    public static long getLatestVersion(File packDirectory, boolean includeStale) {
        return -1L;
    }

    public String getPackPath(String packName) {
        return null;
    }

    public Object loadPackInfo(String packName) {
        return null;
    }

    public interface VersionProvider {
        long getVersion();
    }
}
