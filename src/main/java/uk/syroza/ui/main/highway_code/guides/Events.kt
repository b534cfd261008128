package uk.syroza.ui.main.highway_code.guides

import data.model.Guide

/** What the guides list's view model asks its screen to do. */
sealed class Events {
    /** Open [guide] in the guide view. */
    data class OpenGuideEvent(val guide: Guide) : Events()
}
