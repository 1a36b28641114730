package app.cleaner.ui

internal suspend fun CleanViewModel.scanJob() {
    // The result is set at once, before the state, so observers see the result by the time the
    // state is SCANNED.
    mutableResult.value = runClean()
    mutableState.value = CleanState.SCANNED
}

/** Class form of [scanJob] for the Java callers, launched as a coroutine block. */
class ScanJob(private val model: CleanViewModel, completion: Any?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = model.scanJob()
}
