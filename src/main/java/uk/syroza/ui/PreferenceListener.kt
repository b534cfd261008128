/*
 * Reacts to values from preference flows on behalf of the main activity, with the constructor's
 * type choosing the behaviour. Type 1 expects a Boolean paid flag. Any other type passes the
 * value, cast to String, to onPreferenceChanged. There, type 0 resends the push token when one is
 * set, and other types resend it when the stored key differs, then may update the test date.
 * Network calls run in the main view model's scope.
 */
package uk.syroza.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

class PreferenceListener(val activity: MainActivity, val type: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (type) {
            1 -> {
                activity.run {
                    // A type-1 listener throws a cast exception on a non-Boolean value.
                    val isPaid = value as Boolean
                    if (isPaid) {
                        notificationHelper.workManager.cancelAllWorkByTag("work_manager.tag.notifications")
                        val viewModel = mainViewModel
                        viewModel.viewModelScope.launch {
                            setPaid(viewModel)
                        }
                    }
                }
            }
            else -> {
                onPreferenceChanged(value as String)
            }
        }
    }

    fun onPreferenceChanged(prefKey: String) {
        when (type) {
            0 -> {
                activity.run {
                    if (firebasePushToken.isSet()) {
                        val viewModel = mainViewModel
                        viewModel.viewModelScope.launch {
                            sendPushToken(viewModel)
                        }
                    }
                }
            }
            else -> {
                activity.run {
                    if (userKey.isSet()) {
                        // For example, a stored key equal to prefKey skips the resend, while an
                        // unset or different key triggers it.
                        val shouldSendToken =
                            pushNotificationKey.isNotSet() ||
                                pushNotificationKey.get() != prefKey
                        if (shouldSendToken) {
                            val viewModel = mainViewModel
                            viewModel.viewModelScope.launch {
                                sendPushToken(viewModel)
                            }
                        }
                    }
                    if (selectedProductId.get() !== analyticsEnabledFlow.get()) {
                        appViewModel.setTestDate(selectedProductId.get())
                    }
                }
            }
        }
    }
}
