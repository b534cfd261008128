/*
 * Binds a back-press callback's registration to a lifecycle: it observes the lifecycle from
 * construction, registers the callback with the dispatcher on each start, unregisters it on stop,
 * and on destroy or an explicit cancel stops observing and drops every link.
 */
package app.backpress

import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class LifecycleOnBackPressedCancellable(
    private val dispatcher: OnBackPressedDispatcher,
    private val lifecycle: Lifecycle,
    private val onBackPressedCallback: OnBackPressedCallback
) : LifecycleEventObserver, Cancellable {
    /**
     * Holds the registration from the latest ON_START; ON_STOP cancels it but keeps the reference
     * until cancel() clears it.
     */
    private var currentCancellable: OnBackPressedCancellable? = null

    init {
        lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when {
            event == Lifecycle.Event.ON_START -> {
                dispatcher.addCancellableCallback(onBackPressedCallback).also { currentCancellable = it }
            }
            event == Lifecycle.Event.ON_STOP -> currentCancellable?.cancel()
            (event == Lifecycle.Event.ON_DESTROY) -> cancel()
        }
    }

    override fun cancel() {
        lifecycle.removeObserver(this)
        onBackPressedCallback.cancellables.remove(this)
        currentCancellable?.cancel()
        currentCancellable = null
    }
}
