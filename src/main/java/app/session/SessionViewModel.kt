package app.session

import androidx.lifecycle.ViewModel
import state.AnswerState
import uk.syroza.di.network.NetworkFunctions

class SessionViewModel : ViewModel() {

    /**
     * Both must be assigned before first read, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var networkClient: NetworkFunctions

    lateinit var preferences: AnswerState
}
