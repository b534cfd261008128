package uk.syroza.ui.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.fredporciuncula.flow.preferences.Preference
import uk.syroza.db.pojo.TestDateRange
import uk.syroza.di.network.NetworkFunctions
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController

class TestDateViewModel(private val networkFunctions: NetworkFunctions) : ViewModel() {
    lateinit var sentTestDateRange: Preference<TestDateRange>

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

    /** The range the change-test-date screen has checked; null until one is checked. */
    var pendingRange: TestDateRange? = null

    /** The user's chosen range (the screen's preference), set by the screen. */
    var selectedTestDateRange: Preference<TestDateRange>? = null

    /**
     * Saves the checked range: sends it (showing [setLoading] meanwhile), stores it as chosen and
     * sent, then closes the screen. With nothing checked the screen just closes.
     */
    fun saveTestDate(
        owner: LifecycleOwner,
        navController: NavController,
        setLoading: (Boolean) -> Unit,
        closeDialog: () -> Unit,
    ) {
        val range = pendingRange ?: return closeDialog()
        val weeksFromNow = when (range.ordinal) {
            0, 4 -> 8
            1 -> 21
            2 -> 30
            else -> 55
        }
        setLoading(true)
        viewModelScope.launch {
            try {
                networkFunctions.setTestDate(weeksFromNow)
                selectedTestDateRange?.set(range)
                sentTestDateRange.set(range)
            } catch (e: Exception) {
                // a failed send keeps the old date; the screen closes all the same
            }
            setLoading(false)
            closeDialog()
        }
    }
}
