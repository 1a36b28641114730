package analyzer;

/**
 * One step of reading an installed app's APK for the app-details screen.
 */
public interface AnalyzerStep {
}
