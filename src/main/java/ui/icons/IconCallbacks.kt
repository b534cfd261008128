package ui.icons

import data.model.Guide

/** What a guide icon row asks of its screen. */
interface IconCallbacks {
    fun navigateToGuide(guide: Guide)
}
