package app.cleaner.ui

/**
 * The state becomes CLEANED only when runScan returns true; on false it is left unchanged.
 */
internal suspend fun CleanViewModel.cleanupJob() {
    if (runScan()) {
        updateState(CleanState.CLEANED)
    }
}
