/*
 * Drives a star-rating dialog. A chosen star count becomes a RateUsState in stateLiveData. After a
 * 200 ms pause on the IO dispatcher, counts above three mark the dialog visible, stamp
 * lastShownTime, post eventLiveData and schedule closeEvent a second later, while lower counts
 * post dismissEvent. Both paths then call rateUsManager.onReviewed, so rateUsManager must be set
 * before the first rating.
 */
package uk.syroza.ui.rateus

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import breakdown.BreakdownManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import uk.syroza.rateus.RateUsManager
import app.di.Event
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import uk.syroza.managers.NavRoot

class RateUsDialogFragmentViewModel(val breakdownManager: BreakdownManager) : ViewModel() {

    /**
     * Assigned from outside; a rating made before assignment fails inside the coroutine at
     * onReviewed.
     */
    lateinit var rateUsManager: RateUsManager

    val stateLiveData = MutableLiveData<RateUsState>()

    val eventLiveData = MutableLiveData<Event<Unit>>()
    val dismissEvent = MutableLiveData<Event<Unit>>()
    val closeEvent = MutableLiveData<Event<Unit>>()
    val startCount = MutableLiveData(0)
    val delayedResult = MutableLiveData<Any>()
    val dialogVisible = MutableStateFlow(false)
    val lastShownTime = MutableStateFlow(System.currentTimeMillis())

    fun onStateChanged(numberOfStars: Int) {
        // Uses setValue, so this must run on the main thread; a count matching no RateUsState's
        // stars throws before anything is launched.
        stateLiveData.value = RateUsState.values().firstOrNull { it.stars == numberOfStars }
            ?: throw IllegalStateException("number of starts should be between 1 and 5")
        viewModelScope.launch(Dispatchers.IO) {
            delay(200L)
            // For example, 4 stars posts eventLiveData and then closeEvent a second later, while 3
            // stars posts only dismissEvent.
            if (numberOfStars > 3) {
                dialogVisible.value = true
                val time = System.currentTimeMillis()
                lastShownTime.value = time
                eventLiveData.postValue(Event(Unit))
                // Close the dialog after a short pause
                delayedResult.postValue(viewModelScope.launch(Dispatchers.IO) {
                    delay(ONE_SECOND.inWholeMilliseconds)
                    closeEvent.postValue(Event(Unit))
                })
            } else {
                dismissEvent.postValue(Event(Unit))
            }
            rateUsManager.onReviewed()
        }
    }

    /** The dialog's star buttons (and the Java click listener's name for them). */
    fun onRatingSelected(numberOfStars: Int) = onStateChanged(numberOfStars)

    fun setRating(numberOfStars: Int) = onStateChanged(numberOfStars)

    /** Remembers where the breakdown offer is opened from, so its result page returns there. */
    fun prepareBreakdownNavigation(root: NavRoot) = breakdownManager.updateRoot(root)

    companion object {
        private val ONE_SECOND = 1.toDuration(DurationUnit.SECONDS)
    }
}
