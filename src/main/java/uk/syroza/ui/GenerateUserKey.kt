/*
 * Requests an analytics key and stores it in session state; a null key leaves the state unchanged,
 * and exceptions are only printed.
 */
package uk.syroza.ui

import app.session.SessionViewModel

suspend fun generateUserKey(viewModel: SessionViewModel) {
    try {
        val analyticsKey = viewModel.networkFunctions.generateAnalyticsKey()
        analyticsKey?.let {
            viewModel.sessionState.set(it)
        }
    } catch (cause: Exception) {
        cause.printStackTrace()
    }
}
