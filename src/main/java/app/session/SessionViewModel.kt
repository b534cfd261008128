/*
 * Holds network functions and a session preference, both lateinit and set from outside before use,
 * and launches user-key generation in viewModelScope, which cancels when the ViewModel is cleared.
 */
package app.session

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fredporciuncula.flow.preferences.Preference
import kotlinx.coroutines.launch
import uk.syroza.di.network.NetworkFunctions

class SessionViewModel : ViewModel() {

    lateinit var networkFunctions: NetworkFunctions

    lateinit var sessionState: Preference<String>

    fun generateUserKey() {
        viewModelScope.launch {
            uk.syroza.ui.generateUserKey(this@SessionViewModel)
        }
    }
}
