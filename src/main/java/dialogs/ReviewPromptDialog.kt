package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import uk.syroza.R

/**
 * Asks whether the user likes the app. The answer goes to the fragment result REQUEST_KEY:
 * "result" is true for yes and false for no.
 */
class ReviewPromptDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.review_prompt_title)
            .setMessage(R.string.review_prompt_message)
            .setPositiveButton(R.string.review_prompt_yes) { _, _ -> answer(true) }
            .setNegativeButton(R.string.review_prompt_no) { _, _ -> answer(false) }
            .create()

    private fun answer(result: Boolean) {
        setFragmentResult(REQUEST_KEY, bundleOf("result" to result))
    }

    companion object {
        const val REQUEST_KEY = "review_prompt"
    }
}
