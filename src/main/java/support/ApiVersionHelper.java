package support;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Protocol;

/**
 * A platform version (major, minor), and the ALPN names of a protocol list.
 */
public final class ApiVersionHelper {
    public final int major;
    public final int minor;

    public ApiVersionHelper(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }

    public boolean isSupported() {
        return android.os.Build.VERSION.SDK_INT >= major;
    }

    /**
     * The names to offer over ALPN: every protocol but HTTP/1.0, which has no ALPN name.
     */
    public static List<String> protocolNames(List<Protocol> protocols) {
        List<String> names = new ArrayList<>();
        for (Protocol protocol : protocols) {
            if (protocol != Protocol.HTTP_1_0) {
                names.add(protocol.toString());
            }
        }
        return names;
    }
}
