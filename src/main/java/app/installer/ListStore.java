/*
 * AnalysisResult carrying a single public list that callers fill and read.
 */
package app.installer;

import java.util.ArrayList;

public final class ListStore implements AnalysisResult {
    public final ArrayList list = new ArrayList();
}
