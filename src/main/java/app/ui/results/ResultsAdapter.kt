/*
 * Shows test-result questions as a diffed list of rows. onCreateViewHolder inflates a row, looks
 * up its three required child views and wraps them in a binding inside a holder. onBindViewHolder
 * fills in the number, text, pass/fail background and flag opacity, and attaches two click
 * listeners. The listener's kind picks which fragment type supplies the bottom inset.
 */
package app.ui.results

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.viewbinding.ViewBindings
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.recyclerview.ItemDiffCallback
import app.databinding.TestResultItemBinding
import app.exam.models.ResultQuestion
import androidx.recyclerview.widget.ListAdapter
import uk.syroza.ui.theory.common.test.result.FlagToggleListener
import uk.syroza.ui.theory.common.test.result.TestResultsFragment
import uk.syroza.ui.tutorial.steps.TutorialTestResultsFragment

class ResultsAdapter(
    @JvmField val inflater: LayoutInflater,
    @JvmField val callbacks: FlagToggleListener
) : ListAdapter<ResultQuestion, ResultViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        val binding = holder.binding
        val q = getItem(position)
        // Extra bottom padding taken from the hosting fragment, applied to the last row only
        val cutoff = when (callbacks.kind) {
            0 -> (callbacks.fragment as TestResultsFragment).bottomInset
            else -> (callbacks.fragment as TutorialTestResultsFragment).bottomInset
        }

        // Uses itemCount from the currently submitted list, so after a shorter list arrives, a
        // different row becomes the padded one.
        val last = position == itemCount - 1
        val numberView = binding.label as TextView
        // questionIndex is zero-based, so index 0 is shown as 1.
        numberView.text = binding.root.resources.getString(2131952284, q.questionIndex + 1)
        (binding.body as TextView).text = q.questionText

        val root = binding.root
        root.setBackgroundResource(if (q.passed) 2131230855 else 2131230939)
        // Kind 0 on the row and kind 1 on the frame pick the navigate and flag-toggle paths in
        // ResultClickListener.
        root.setOnClickListener(ResultClickListener(holder, q, 0))

        (binding.frame as FrameLayout).apply {
            // Unflagged questions show their flag at half opacity.
            this.alpha = if (q.flagged) 1f else .5f
            setOnClickListener(ResultClickListener(holder, q, 1))
        }

        // Every other row is reset to zero padding because holders are reused; otherwise a
        // recycled former last row would keep the inset.
        binding.root.updatePadding(
            bottom = if (last) cutoff else 0,
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
        val view = inflater.inflate(2131558594, parent, false)
        // A missing child view fails immediately, and the error message names the missing
        // resource.
        val frame = ViewBindings.findChildViewById<View>(view, 2131362018) as FrameLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(2131362018)}"
            )
        val firstText = ViewBindings.findChildViewById<View>(view, 2131362937) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(2131362937)}"
            )
        val secondText = ViewBindings.findChildViewById<View>(view, 2131362941) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(2131362941)}"
            )
        // The inflated root must be a LinearLayout, or this cast throws.
        val binding = TestResultItemBinding(view as LinearLayout, frame, firstText, secondText)
        val callbacks = callbacks
        return ResultViewHolder(binding, callbacks)
    }

    companion object {
        @JvmField
        val DIFF_CALLBACK = ItemDiffCallback<ResultQuestion>(11)
    }
}
