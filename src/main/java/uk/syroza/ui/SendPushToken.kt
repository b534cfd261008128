package uk.syroza.ui

import viewmodel.MainActivityViewModel

suspend fun sendPushToken(viewModel: MainActivityViewModel) {
    // Errors are printed and not rethrown, so the launching coroutine does not fail.
    try {
        viewModel.networkFunctions.sendPushToken()
    } catch (cause: Exception) {
        cause.printStackTrace()
    }
}
