/*
 * Holds a guide screen's state: guideId is read from saved navigation state, and guide is a Room
 * flow that reruns GuideQueryCallback for that id whenever its table changes.
 */
package app.guide

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import email.GuideRepository
import ui.callbacks.GuideQueryCallback

class GuideViewModel(
    val guideRepo: GuideRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val guideId : Int
    /**
     * This init block runs before the guide initializer below, which reads guideId; if guide were
     * declared above it, the query would see 0 instead.
     */
    init {
        // !! throws NullPointerException when guide_id was never saved, so construction fails
        // without it.
        guideId = savedStateHandle.get<Int>("guide_id")!!
    }

    // Re-queried whenever the "guide" table changes
    val guide =
        createFlow(
            guideRepo.database
                .topicDao()
                .roomDatabase as RoomDatabase,
            false,
            arrayOf("guide"),
            GuideQueryCallback(guideId, 3)
        )

    /** The repository under the name the guide screen's setGuideRead uses. */
    val repository: GuideRepository
        get() = guideRepo
}
