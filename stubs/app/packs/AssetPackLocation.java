// Stand-in for an asset pack's location of Play asset delivery.
package app.packs;

public class AssetPackLocation {
    public final String path;
    public final String assetsPath;

    public AssetPackLocation(String path, String assetsPath) {
        this.path = path;
        this.assetsPath = assetsPath;
    }
}
