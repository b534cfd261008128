package uk.syroza.ui.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import state.AnswerState
import uk.syroza.db.pojo.TestDateRange
import uk.syroza.di.network.NetworkFunctions

class TestDateViewModel(private val networkFunctions: NetworkFunctions) : ViewModel() {
    private lateinit var sentTestDateRange: AnswerState

    fun setTestDate(range: TestDateRange) {
        // Ordinals 0 and 4 both send 8 weeks. Any ordinal past 4 throws before anything is sent.
        val weeksFromNow = when (range.ordinal) {
            0, 4 -> 8
            1 -> 21
            2 -> 30
            3 -> 55
            else -> throw NoWhenBranchMatchedException()
        }
        // This runs in viewModelScope, so the send is cancelled if the ViewModel is cleared before
        // it finishes.
        viewModelScope.launch {
            // Failures are ignored; the range is only stored after a successful send.
            try {
                networkFunctions.setTestDate(weeksFromNow)
            } catch (e: Exception) {
                return@launch
            }
            try {
                sentTestDateRange.set(range)
            } catch (e: Exception) {
            }
        }
    }
}
