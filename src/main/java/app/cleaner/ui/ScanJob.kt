package app.cleaner.ui

internal suspend fun CleanViewModel.scanJob() {
    // postValue delivers on the main thread later, while the state is set at once, so observers
    // may see SCANNED before the result.
    mutableResult.postValue(runClean())
    mutableState.value = CleanState.SCANNED
}
