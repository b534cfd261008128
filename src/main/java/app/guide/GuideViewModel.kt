package app.guide

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.room.e_2
import app.db.TransactionFlow
import email.GuideRepository
import ui.callbacks.GuideQueryCallback

class GuideViewModel(
    val guideRepo: GuideRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val guideId : Int
    init {
        // Throws during construction if guide_id is absent from saved state.
        guideId = savedStateHandle.get<Int>("guide_id")!!
    }

    // Re-queried whenever the "guide" table changes
    val guide =
        TransactionFlow.create(
            guideRepo.database
                .topicDao()
                .roomDatabase as e_2,
            arrayOf("guide"),
            GuideQueryCallback(guideId, 3)
        )
}
