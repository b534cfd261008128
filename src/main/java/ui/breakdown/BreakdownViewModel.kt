package ui.breakdown

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.di.Event
import breakdown.BreakdownManager
import uk.syroza.managers.BreakdownNavigation

/**
 * The breakdown offer page's view model: the call to action emits a [BreakdownNavigation] through
 * [navigation], which the page observes as [content].
 */
class BreakdownViewModel(@JvmField val breakdownManager: BreakdownManager) : ViewModel() {

    private val events = MutableLiveData<Event<BreakdownNavigation>>()

    val content: LiveData<Event<BreakdownNavigation>> = events

    @JvmField
    val navigation = NavigationEmitter(events)

    /** Hands navigation events to the page (on the main thread, as clicks arrive). */
    class NavigationEmitter(private val target: MutableLiveData<Event<BreakdownNavigation>>) {
        fun emit(event: Event<BreakdownNavigation>) {
            target.value = event
        }
    }
}
