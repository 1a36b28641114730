package app.installer;

/**
 * One section of the installed-apps analysis (apps grouped by target SDK, min SDK, installer, ABI,
 * signature algorithm or install location).
 */
public interface AnalysisResult {
}
