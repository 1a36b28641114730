package y9;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * A running app process read from /proc/PID: c is its process name (the package name, maybe with
 * ":suffix"), d its pid and f its uid.
 */
public final class b_2 {
    public final String c;
    public final int d;
    public final int f;

    public b_2(int pid) throws IOException, a_2 {
        this.d = pid;
        String name = readFirstLine(new File("/proc/" + pid + "/cmdline"));
        int end = name.indexOf('\0');
        if (end >= 0) {
            name = name.substring(0, end);
        }
        name = name.trim();
        // App processes are named after their package, which always has a dot.
        if (name.isEmpty() || name.indexOf('.') < 0 || name.startsWith("/")) {
            throw new a_2(pid);
        }
        this.c = name;
        this.f = readUid(pid);
    }

    private static int readUid(int pid) throws IOException, a_2 {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/status"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("Uid:")) {
                    String[] parts = line.substring(4).trim().split("\\s+");
                    return Integer.parseInt(parts[0]);
                }
            }
        } catch (NumberFormatException e) {
            throw new a_2(pid);
        }
        throw new a_2(pid);
    }

    private static String readFirstLine(File file) throws IOException {
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line = reader.readLine();
            return line == null ? "" : line;
        }
    }
}
