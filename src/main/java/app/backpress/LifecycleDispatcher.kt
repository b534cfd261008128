/*
 * Runs one housekeeping step for a BaseComponentActivity, chosen by kind, on each lifecycle event.
 * Kind 0 cancels pending input events at ON_STOP. Kind 1 releases context, view models and
 * fully-drawn hooks at ON_DESTROY. Kind 2 sets up the view model store once. Any other kind passes
 * the platform back dispatcher on at ON_CREATE on API 33 and up.
 */
package app.backpress

import android.os.Build
import android.view.View
import android.window.OnBackInvokedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore

/**
 * Lifecycle observer for [BaseComponentActivity]; [kind] selects which housekeeping step runs.
 */
class LifecycleDispatcher(
    @JvmField val activity: BaseComponentActivity,
    @JvmField val kind: Int,
) : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        var view: View? = null
        when (kind) {
            0 -> {
                if (event == Lifecycle.Event.ON_STOP) {
                    val window = activity.window
                    if (window != null) {
                        view = window.peekDecorView()
                    }
                    view?.cancelPendingInputEvents()
                }
            }
            1 -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    activity.contextHelper.context = null
                    // During a configuration change the store is kept, so the view models survive
                    // into the recreated activity.
                    if (!activity.isChangingConfigurations) {
                        activity.viewModelStore.clear()
                    }
                    val executor = activity.fullyDrawnExecutor
                    val executorActivity = executor.activity
                    executorActivity.window.decorView.removeCallbacks(executor)
                    executorActivity.window.decorView.viewTreeObserver.removeOnDrawListener(executor)
                }
            }
            2 -> {
                // Takes the store retained by the previous instance if there is one, otherwise
                // creates an empty store. This happens on whichever event arrives first.
                if (activity.storedViewModelStore == null) {
                    val instances = activity.lastNonConfigurationInstance as RetainedInstances?
                    if (instances != null) {
                        activity.storedViewModelStore = instances.viewModelStore
                    }
                    if (activity.storedViewModelStore == null) {
                        activity.storedViewModelStore = ViewModelStore()
                    }
                }
                // The observer removes itself on any event, so the store setup runs once.
                activity.lifecycleRegistry.removeObserver(this)
            }
            else -> {
                if (event == Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= 33) {
                    val backDispatcher = activity.backDispatcher
                    val dispatcher: OnBackInvokedDispatcher =
                        BackInvokedDispatcherCompat.getDispatcher(owner as BaseComponentActivity)
                    backDispatcher.e = dispatcher
                    backDispatcher.d(backDispatcher.g)
                }
            }
        }
    }
}
