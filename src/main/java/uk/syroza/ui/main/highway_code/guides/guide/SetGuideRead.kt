/*
 * Adds a view-model call that sets a guide's read flag in the database from a coroutine, without
 * waiting for the write.
 */
package uk.syroza.ui.main.highway_code.guides.guide

import androidx.lifecycle.viewModelScope
import app.guide.GuideViewModel as GuideViewFragmentViewModel
import kotlinx.coroutines.launch

fun GuideViewFragmentViewModel.setGuideRead(read: Boolean) {
  viewModelScope.launch {
    repository.database.guideDao().setRead(guideId, read)
  }
}
