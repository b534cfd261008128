/*
 * Shows a notification opt-in Compose screen and turns the view model's events into one fragment
 * result. NotificationScreen sends clicks to NotificationViewModel, which emits a
 * NotificationChoice on its events channel. TURN_ON asks for the POST_NOTIFICATIONS permission,
 * and NOT_NOW skips the request. Both paths end by passing "result_notification" with an empty
 * Bundle to dispatchResult.
 */
package uk.syroza.ui.intro.new_intro.notification

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.BaseFragment
import app.intro.compose.IntroDialogAction
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import notifications.NotificationChoice
import notifications.NotificationViewModel

class NotificationFragment : BaseFragment(0, 13) {

    companion object {
        /**
         * The screen's content run with an explicit composer, as the shared hub
         * (FragmentResultHandler kind 1) calls it; IntroDialogAction draws NotificationScreen.
         */
        fun showNotificationScreen(fragment: NotificationFragment, composer: Composer, changed: Int?): Any? =
            IntroDialogAction(fragment.viewModel::onCloseClicked, fragment.viewModel::onButtonClicked, changed ?: 0, 1)
                .invoke(composer, changed ?: 0)
    }

    /**
     * Scoped to this fragment by viewModels(), so it outlives configuration changes and the
     * companion function reaches the same instance.
     */
    private val viewModel: NotificationViewModel by viewModels()
    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created. The callback ignores the granted flag, so a grant and a
     * denial dispatch the same result.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) {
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
            // Collects only while the view is at least STARTED, so the permission dialog is never
            // launched from a stopped screen. receiveAsFlow hands each event to a single
            // collector.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.receiveAsFlow().collect {
                    handleViewEvent(it)
                }
            }
        }
    }

    private fun handleViewEvent(state: NotificationChoice) {
        when (state) {
            NotificationChoice.TURN_ON -> {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
            NotificationChoice.NOT_NOW -> {
                dispatchResult("result_notification", Bundle.EMPTY)
            }
        }
    }
}
