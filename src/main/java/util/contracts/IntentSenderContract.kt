/*
 * Activity-result contract that puts an IntentSenderRequest into an intent under the androidx
 * intent-sender action and extra key, and returns the result code and data intent as an
 * ActivityResult.
 */
package util.contracts

import a4.l_2
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import app.backpress.n_2

class IntentSenderContract : l_2() {
    override fun y(context: n_2, input: Any): Intent {
        // Input must be an IntentSenderRequest; anything else throws ClassCastException.
        return Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra(
            "androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST",
            input as IntentSenderRequest
        )
    }

    override fun Q(intent: Intent, resultCode: Int): Any {
        return ActivityResult(resultCode, intent)
    }
}
