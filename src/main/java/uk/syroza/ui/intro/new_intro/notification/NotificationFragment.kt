package uk.syroza.ui.intro.new_intro.notification

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.BaseFragment
import util.contracts.c_2
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import viewmodel.NotificationChoice
import viewmodel.NotificationViewModel

class NotificationFragment : BaseFragment(13) {

    private val viewModel: NotificationViewModel by viewModels()
    /**
     * Registered at construction because launchers must be registered before the fragment reaches
     * STARTED.
     */
    private val permissionLauncher = registerForActivityResult(
        c_2(0),
    ) {
        // Runs whether the permission was granted or denied, so the intro continues either way.
        dispatchResult("result_notification", Bundle.EMPTY)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                NotificationScreen(
                    onButtonClicked = viewModel::onButtonClicked,
                    onCloseClicked = viewModel::onCloseClicked,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Events are handled only while the view is at least STARTED; collection pauses when
            // stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.consumeAsFlow().collect {
                    handleViewEvent(it)
                }
            }
        }
    }

    private fun handleViewEvent(state: NotificationChoice) {
        when (state) {
            NotificationChoice.TURN_ON -> {
                // The result is dispatched later, from the launcher callback, once the permission
                // dialog closes.
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
            NotificationChoice.NOT_NOW -> {
                dispatchResult("result_notification", Bundle.EMPTY)
            }
        }
    }
}
