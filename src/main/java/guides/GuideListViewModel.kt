package guides

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import data.model.Guide
import email.GuideRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import uk.syroza.ui.main.highway_code.guides.Events

/**
 * The guides list: every guide, re-read when one is marked read, and the screen's events (a guide
 * chosen to open).
 */
class GuideListViewModel(private val guideRepo: GuideRepository) : ViewModel() {

    val guides: StateFlow<List<Guide>> =
        guideRepo.getGuides().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val _events = MutableSharedFlow<Events>()
    val events: SharedFlow<Events> = _events

    fun openGuide(guide: Guide) {
        viewModelScope.launch { _events.emit(Events.OpenGuideEvent(guide)) }
    }
}
