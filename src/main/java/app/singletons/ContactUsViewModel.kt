package app.singletons

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import uk.syroza.di.network.NetworkFunctions

class ContactUsViewModel(
    private val networkFunctions: NetworkFunctions
) : ViewModel() {
    /**
     * replay = 1, so a collector that subscribes late still receives the latest state.
     */
    val eventChannel = MutableSharedFlow<ContactUsState>(replay = 1)
    val eventFlow = eventChannel.asSharedFlow()
}
