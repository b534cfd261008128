/*
 * Reruns loadHomeContent whenever the view lifecycle reaches STARTED, cancelling it when it falls
 * below STARTED.
 */
package uk.syroza.ui.main.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun BaseHomeFragment.listenForHomeContent() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        loadHomeContent()
    }
}
