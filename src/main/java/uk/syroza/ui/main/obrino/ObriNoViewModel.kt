/*
 * Derives an enabled flag from the content cache state and holds an event LiveData that the page
 * observes.
 */
package uk.syroza.ui.main.obrino

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import breakdown.BreakdownManager
import kotlinx.coroutines.flow.drop
import app.di.Event
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import uk.syroza.contentstack.ContentStackManager

class ObriNoViewModel(contentStackManager: ContentStackManager, val breakdownManager: BreakdownManager) : ViewModel() {
    val obriNoEnabled = MutableLiveData<Boolean>(false)
    val contentLiveData = MutableLiveData<Event<Unit>>()

    init {
        viewModelScope.launch {
            // drop(1) skips the first cacheState value, so the flag stays false until a later
            // value arrives; a null state or null data also gives false.
            contentStackManager.cacheState.drop(1).collectLatest { obriNoEnabled.value = it?.data?.isEnabled == true }
        }
    }

    /** The banner's event to open the breakdown offer (observed by the page as contentLiveData). */
    val navigationEvent: MutableLiveData<Event<Unit>>
        get() = contentLiveData
}
