package analyzer;

/**
 * What the app-details screen shows about an installed app's code and state. abiType: 1 64-bit
 * (arm64-v8a), 2 armeabi-v7a, 3 armeabi, 0 no native libraries, -1 unknown; mixedAbi when the APK
 * also carries libraries for other ABIs.
 */
public final class ApkInfo {
    public int abiType = -1;
    public boolean mixedAbi;
    public boolean isSystem;
    public boolean isDebuggable;
    public boolean isEnabled;
    public boolean isRunning;
}
