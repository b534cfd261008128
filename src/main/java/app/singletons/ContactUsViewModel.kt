/*
 * View model that exposes contact-us states through a shared flow and holds the network functions
 * for callers.
 */
package app.singletons

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import uk.syroza.di.network.NetworkFunctions

class ContactUsViewModel(
    val networkFunctions: NetworkFunctions
) : ViewModel() {
    /**
     * A replay of one gives new collectors the latest state, and dropping the oldest means
     * emitters never suspend.
     */
    val eventChannel = MutableSharedFlow<ContactUsState>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val eventFlow = eventChannel.asSharedFlow()
}
