package app.cleaner.ui

internal suspend fun CleanViewModel.scanJob() {
    // postValue delivers on the main thread later, while the state is set at once, so observers
    // may see SCANNED before the result.
    mutableResult.postValue(runClean())
    mutableState.value = CleanState.SCANNED
}

/** Class form of [scanJob] for the Java callers, launched as a coroutine block. */
class ScanJob(private val model: CleanViewModel, completion: Any?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = model.scanJob()
}
