/*
 * Counts rows on IO, then hides the progress on Main even if counting failed.
 */
package uk.syroza.ui.main.home

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BaseHomeFragment.loadHomeContent() {
    withContext(Dispatchers.IO) { countContentRows() }

    withContext(Dispatchers.Main) { hideContentProgress() }
}
