/*
 * Exposes the side menu's question list and open flag. questions turns each content emission into
 * the result of getQuestions and drops nulls, while init keeps isOpen tracking whether cacheState
 * holds a value.
 */
package uk.syroza.ui.sidemenu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import uk.syroza.contentstack.ContentStackManager

class SideMenuViewModel(
    private val contentStackManager: ContentStackManager
) : ViewModel() {

    val questions = contentStackManager.content
        .map { contentStackManager.getQuestions(it) }
        .filterNotNull()

    /**
     * Starts false, so the menu reads as closed until cacheState first emits.
     */
    val isOpen = MutableLiveData(false)

    init {
        viewModelScope.launch {
            // Mirrors the manager's cache state into the menu's open flag
            contentStackManager.cacheState
                .map { it != null }
                .collectLatest {
                    isOpen.value = it
                }
        }
    }
}
