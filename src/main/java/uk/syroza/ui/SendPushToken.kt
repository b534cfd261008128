/*
 * Asks the network layer to send the push token; exceptions are printed, not rethrown.
 */
package uk.syroza.ui

import app.session.SessionViewModel

suspend fun sendPushToken(viewModel: SessionViewModel) {
    try {
        viewModel.networkFunctions.sendPushToken()
    } catch (cause: Exception) {
        cause.printStackTrace()
    }
}
