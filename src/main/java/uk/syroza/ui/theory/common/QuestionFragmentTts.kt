/*
 * Watches the text-to-speech setting while the question view is at least started, and shows the
 * bottom bar's error whenever the setting reads enabled and the synthesizer is in
 * UnspecifiedError.
 */
package uk.syroza.ui.theory.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

internal fun QuestionFragment.observeTtsEnabled() {
  viewLifecycleOwner.lifecycleScope.launch {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
      ttsEnabled.asFlow().collect { enabled ->
        if (
          enabled &&
            speechSynthesizer.state.value == UnspecifiedError
        ) {
          binding.wgBottom.ttsError()
        }
      }
    }
  }
}
