package uk.syroza.ui

import viewmodel.MainActivityViewModel

suspend fun setPaid(viewModel: MainActivityViewModel) {
    // Errors are printed and not rethrown, so the launching coroutine does not fail.
    try {
        viewModel.networkFunctions.setPaid()
    } catch (cause: Exception) {
        cause.printStackTrace()
    }
}
