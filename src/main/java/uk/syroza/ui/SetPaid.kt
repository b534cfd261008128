/*
 * Reports the paid status through the network layer, printing any exception instead of propagating
 * it.
 */
package uk.syroza.ui

import app.session.SessionViewModel

suspend fun setPaid(viewModel: SessionViewModel) {
    try {
        viewModel.networkFunctions.setPaid()
    } catch (cause: Exception) {
        cause.printStackTrace()
    }
}
