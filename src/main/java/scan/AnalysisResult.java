package scan;

/** The outcome of one file analysis, handed to the analysis listener. */
public class AnalysisResult {
}
