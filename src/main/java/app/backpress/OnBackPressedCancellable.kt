package app.backpress

import androidx.activity.OnBackPressedDispatcher

internal class OnBackPressedCancellable(
    private val dispatcher: OnBackPressedDispatcher,
    private val onBackPressedCallback: OnBackPressedCallback
) : Cancellable {

    /**
     * If a gesture is in progress on this callback, the callback is told it was cancelled and
     * inProgressCallback is cleared so it never points at a removed callback. The
     * enabled-change hook fires once, then is dropped.
     */
    override fun cancel() {
        dispatcher.onBackPressedCallbacks.remove(onBackPressedCallback)
        if (dispatcher.inProgressCallback == onBackPressedCallback) {
            onBackPressedCallback.handleOnBackCancelled()
            dispatcher.inProgressCallback = null
        }
        onBackPressedCallback.cancellables.remove(this)
        onBackPressedCallback.enabledChangedCallback?.invoke()
        onBackPressedCallback.enabledChangedCallback = null
    }
}
