package uk.syroza.ui.intro.new_intro.notification

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import app.adapters.EventAdapter
import kotlinx.coroutines.launch
import notifications.NotificationChoice

/**
 * Hands the screen's result to whoever listens for [requestKey], then leaves the screen through
 * the shared handler (EventAdapter kind 11), which goes on to mainFragment.
 */
internal fun NotificationFragment.dispatchResult(requestKey: String, result: Bundle) {
    setFragmentResult(requestKey, result)
    lifecycleScope.launch {
        EventAdapter(this@dispatchResult, 11).emit(NotificationChoice.NOT_NOW)
    }
}
