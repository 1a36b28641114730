package app.cleaner.ui

/**
 * The state becomes CLEANED only when runScan returns true; on false it is left unchanged.
 */
internal suspend fun CleanViewModel.cleanupJob() {
    if (runScan() == true) {
        setState(CleanState.CLEANED)
    }
}

/** Class form of [cleanupJob] for the Java callers, launched as a coroutine block. */
class CleanupJob(private val model: CleanViewModel, completion: Any?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = model.cleanupJob()
}
