/*
 * AnalysisResult carrying a single public HashMap that callers fill and read.
 */
package app.installer;

import java.util.HashMap;

public final class MapStore implements AnalysisResult {
    public final HashMap map = new HashMap();
}
