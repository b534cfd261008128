/*
 * Activity-result contract that launches the given Intent unchanged and returns the result code
 * and intent as an ActivityResult.
 */
package util.contracts

import a4.l_2
import android.content.Intent
import androidx.activity.result.ActivityResult
import app.backpress.n_2

class PassthroughIntentContract : l_2() {
    override fun y(context: n_2, input: Any): Intent {
        // Input must be an Intent, or the cast throws.
        return input as Intent
    }

    override fun Q(intent: Intent, resultCode: Int): Any {
        return ActivityResult(resultCode, intent)
    }
}
