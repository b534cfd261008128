/*
 * Derives one premium flag as LiveData from page content and the breakdown check result,
 * recomputing whenever either flow emits once both have emitted.
 */
package uk.syroza.ui.main.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import breakdown.BreakdownManager
import breakdown.CheckResult
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import uk.syroza.contentstack.ContentStackManager

class HomeViewModel(
    contentStackManager: ContentStackManager,
    val breakdownManager: BreakdownManager
) : ViewModel() {

    val premiumState = MutableLiveData(false)

    init {
        viewModelScope.launch {
            contentStackManager.pageContentFlow.combine(breakdownManager.result) { pageContent,
                                                                                   checkResult ->

                if ((pageContent?.get { it.cmsIOSFull || it.cmsAndFull }?.size ?: -1) > 0) {
                    return@combine true
                } else if (breakdownManager.isPremium) {
                    return@combine true
                } else if (checkResult != null && checkResult is CheckResult.Success) {
                    return@combine true
                }

                return@combine false

            }.collect {
                premiumState.value = it
            }

        }
    }

}
