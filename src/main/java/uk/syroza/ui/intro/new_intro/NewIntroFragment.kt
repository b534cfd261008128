/*
 * Shows the intro screen as a Compose view built by IntroComposeContent and passes navigation
 * events from IntroViewModel back to the fragment. The handlers in this package change the view
 * model's introStateFlow or send events on introEventChannel. onViewCreated collects those events
 * through an EventAdapter while the view is at least STARTED.
 */
package uk.syroza.ui.intro.new_intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.adapters.EventAdapter
import app.base.BaseFragment
import app.intro.compose.IntroViewModel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class NewIntroFragment : BaseFragment(0, 12) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * viewModels scopes this to the fragment, so it survives configuration changes but is not
     * shared with the activity.
     */
    val viewModel by viewModels<IntroViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                IntroComposeContent(this@NewIntroFragment).invoke(currentComposer, 0)
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns.
            // With receiveAsFlow, each event reaches only one collector.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Forwards the view model's navigation events to this fragment
                viewModel.introEventChannel.receiveAsFlow().collect(
                    EventAdapter(this@NewIntroFragment, 10)
                )
            }
        }
    }
}
