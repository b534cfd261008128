package uk.syroza.ui.hazard

import android.app.Activity
import android.content.Intent
import android.content.Context
import androidx.activity.result.contract.ActivityResultContract

/**
 * Contract that launches HazardVideoHostActivity in EXAM mode.
 * It takes Unit as input and returns true when the activity reports RESULT_OK.
 */
class HazardExamContract : ActivityResultContract<Unit, Boolean>() {
    /**
     * Defines the Intent needed to start the HazardVideoHostActivity.
     */
    override fun createIntent(context: Context, input: Unit): Intent {
        // Input is Unit, so every launch sends the same intent, with only the mode extra set.
        return Intent(context, HazardVideoHostActivity::class.java).apply {
            // Specify the operational mode
            putExtra("HazardVideoHostActivity.EXTRA_MODE", HazardVideoHostActivity.Mode.EXAM)
        }
    }

    /**
     * Returns true if the result code is RESULT_OK.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // The returned intent is ignored; any code other than RESULT_OK, including a cancel, gives
        // false.
        return resultCode == Activity.RESULT_OK
    }
}
