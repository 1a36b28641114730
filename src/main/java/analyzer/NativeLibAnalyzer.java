/*
 * Lists the .so files under lib/ in a zip and stores them in the result as sorted,
 * newline-separated text, along with a flag for whether any were found.
 */
package analyzer;

import java.util.Enumeration;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import scan.LibraryScanResult;

/**
 * Lists the native libraries of an APK (lib/ABI/name.so), one "ABI/name" a line.
 */
public final class NativeLibAnalyzer implements AnalyzerStep {
    public void analyze(LibraryScanResult result, ZipFile zipFile) {
        TreeSet<String> libraries = new TreeSet<>();
        Enumeration<? extends ZipEntry> entries = zipFile.entries();
        while (entries.hasMoreElements()) {
            String name = entries.nextElement().getName();
            if (name.startsWith("lib/") && name.endsWith(".so")) {
                // The TreeSet sorts the names and drops duplicates, so "lib/arm64-v8a/libx.so" is
                // stored as "arm64-v8a/libx.so".
                libraries.add(name.substring("lib/".length()));
            }
        }
        result.abis = !libraries.isEmpty();
        StringBuilder text = new StringBuilder();
        for (String library : libraries) {
            // The newline goes before every name except the first, so there is no trailing
            // newline, and no libraries gives empty text.
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(library);
        }
        result.libraries = text.toString();
    }
}
