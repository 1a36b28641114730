/*
 * AnalysisResult carrying a single public HashMap for callers to fill and read.
 */
package app.installer;

import java.util.HashMap;

public final class ObjectMapStore implements AnalysisResult {
    public final HashMap map = new HashMap();
}
