/*
 * A rating dialog whose five star images send the chosen rating to a view model shared across the
 * activity. That view model's LiveData then drives which stars are highlighted, whether the in-app
 * review flow launches and when the dialog closes. The review manager and its ReviewInfo are
 * requested as soon as the view exists, so the review flow can launch only after that request
 * succeeds. On dismiss the selected rating and startCount are reset, so the next showing begins
 * with no stars selected.
 */
package uk.syroza.ui.rateus

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import app.base.BaseDialogFragment
import com.google.android.play.core.review.ReviewManagerFactory
import uk.syroza.R
import app.databinding.FragmentDialogRateUsBinding
import app.delegate.viewbinding.viewBindingOf
import androidx.lifecycle.Observer
import app.rateus.listeners.RateUsAction

class RateUsDialogFragment : BaseDialogFragment(R.layout.rate_us_dialog, 2) {
    val binding by viewBindingOf(FragmentDialogRateUsBinding::bind)
    val viewModel: RateUsDialogFragmentViewModel by activityViewModels()
    var reviewInfo: ReviewInfo? = null
    var reviewManager: ReviewManager? = null

    override fun onStart() {
        super.onStart()
        // If startCount holds null it stays null; after onDismiss sets it to 0, the next start
        // makes it 1.
        viewModel.startCount.run { value = value?.plus(1) }
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // A transparent window background with full width lets the layout's own card shape
            // show, inset by the margins set below.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val margin = requireContext().resources.getDimension(R.dimen.horizontal_DP).toInt()
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(margin, 0, margin, 0)
        view?.layoutParams = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If creating the manager or requesting the flow throws, both fields stay null and the
        // review flow is simply never launched.
        runCatching {
            ReviewManagerFactory.create(requireContext()).apply {
                val request = requestReviewFlow()
                request.addOnCompleteListener {
                    // Set asynchronously, so an event that arrives before this request completes
                    // finds null and skips the review.
                    reviewInfo = if (it.isSuccessful) it.result else null
                }
                reviewManager = this
            }
        }

        with(binding) {
            btnLater.setOnClickListener { dismiss() }
            ivRateOne.setOnClickListener { viewModel.onRatingSelected(1) }
            ivRateTwo.setOnClickListener { viewModel.onRatingSelected(2) }
            ivRateThree.setOnClickListener { viewModel.onRatingSelected(3) }
            ivRateFour.setOnClickListener { viewModel.onRatingSelected(4) }
            ivRateFive.setOnClickListener { viewModel.onRatingSelected(5) }
        }

        with(viewModel) {
            // An event that an earlier showing handled is not acted on again.
            val shownClose = closeEvent.value
            eventLiveData.observe(viewLifecycleOwner) {
                val manager = reviewManager
                val info = reviewInfo
                // The review launches only when the event carries content and both the manager and
                // its ReviewInfo are present.
                if (it.getContentIfNotHandled() != null && manager != null && info != null) {
                    manager.launchReviewFlow(requireActivity(), info)
                }
            }
            dismissEvent.observe(viewLifecycleOwner) { if (!it.hasBeenHandled) dismiss() }
            // A low rating also opens the feedback email; a high one closes after its review.
            dismissEvent.observe(viewLifecycleOwner, Observer(RateUsAction(this@RateUsDialogFragment, 2)))
            // The side menu also takes the close event, so it may be handled before this runs.
            closeEvent.observe(viewLifecycleOwner) { if (it !== shownClose) dismiss() }
            stateLiveData.observe(viewLifecycleOwner) { rating ->
                with(binding) {
                    listOf(ivRateOne, ivRateTwo, ivRateThree, ivRateFour, ivRateFive)
                        .forEachIndexed { index, image -> image.isSelected = rating?.stars == index + 1 }
                }
            }
            startCount.observe(viewLifecycleOwner) { count ->
                if (count == 0) stateLiveData.value = null
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        with(viewModel) {
            // Reset here so the next showing starts unselected and onStart counts up again from 0.
            stateLiveData.value = null
            startCount.value = 0
        }
    }
}
