package uk.syroza.ui

import androidx.lifecycle.viewModelScope
import coroutines.launch
import flow.ValueCollector
import uk.syroza.db.pojo.TestDateRange

/**
 * When type is 1, the value must be a Boolean. For any other type it must be a String key.
 * Otherwise the cast throws.
 */
class PreferenceListener(val activity: MainActivity, val type: Int) : ValueCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (type) {
            1 -> {
                activity.run {
                    val isPaid = value as Boolean
                    if (isPaid) {
                        // Notification work is cancelled once the user is paid. A false value
                        // leaves the work untouched.
                        workManagerFunctions.workManager.cancelAllWorkByTag("work_manager.tag.notifications")
                        val viewModel = mainViewModel.value
                        // The call runs in viewModelScope, so it is cancelled when that view model
                        // is cleared.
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
                    val pushTokenPref = firebasePushToken as com.fredporciuncula.flow.preferences.a_2<*>
                    if (pushTokenPref.b.contains(pushTokenPref.b())) {
                        val viewModel = mainViewModel.value
                        viewModel.viewModelScope.launch {
                            sendPushToken(viewModel)
                        }
                    }
                }
            }
            else -> {
                activity.run {
                    val userKeyPref = userKey as com.fredporciuncula.flow.preferences.a_2<*>
                    if (userKeyPref.b.contains(userKeyPref.b())) {
                        val shouldSendToken =
                            (sentFirebasePushToken as com.fredporciuncula.flow.preferences.a_2<*>).c() ||
                                sentFirebasePushToken.get() != prefKey
                        if (shouldSendToken) {
                            val viewModel = mainViewModel.value
                            viewModel.viewModelScope.launch {
                                sendPushToken(viewModel)
                            }
                        }
                    }
                    // This runs for every type other than 0 and 1, whatever the user key check
                    // above decides.
                    if (selectedTestDateRange.get() !== sentTestDateRange.get()) {
                        appViewModel.value.setTestDate(selectedTestDateRange.get() as TestDateRange)
                    }
                }
            }
        }
    }
}
