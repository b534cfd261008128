package uk.syroza.ui.main.home

suspend fun BaseHomeFragment.countContentRows(): Result<Int> {
    // Errors are reported and returned as a failed Result, not thrown.
    return runCatching {
        database.i().contentDao().countRows()
    }.onFailure { throwable ->
        // Report the failure to the crash reporter.
        n7.c_2.a().b(throwable)
    }
}
