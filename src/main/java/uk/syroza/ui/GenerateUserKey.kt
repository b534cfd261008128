package uk.syroza.ui

import viewmodel.MainActivityViewModel

suspend fun generateUserKey(viewModel: MainActivityViewModel) {
    try {
        val analyticsKey = viewModel.networkFunctions.generateAnalyticsKey()
        // A null key leaves the stored user key unchanged. Errors are printed, not rethrown.
        analyticsKey?.let {
            viewModel.userKey.set(it)
        }
    } catch (cause: Exception) {
        cause.printStackTrace()
    }
}
