/*
 * Finishes a connection attempt. On response code 0 it marks the manager connected, runs the task
 * that triggered the attempt, then drains the tasks connect queued. Any other code leaves
 * isConnected and the queue as they were.
 */
package app.billing

import com.android.billingclient.api.BillingClientStateListener
import playbilling.BillingOutcome

class SetupFinishedListener(val manager: BillingManager, val runnable: Runnable?) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingOutcome) {
        if (billingResult.responseCode == 0) {
            manager.isConnected = true

            if (runnable != null) {
                runnable.run()
            }

            // Run everything that was queued while the connection was being set up.
            while (!manager.runnables.isEmpty()) {
                // isConnected is now true, so each task runs at once in queue order. Tasks added
                // while draining also run, because the loop checks for emptiness again.
                manager.runWhenConnected(manager.runnables.removeFirst())
            }
        }

    }
}
