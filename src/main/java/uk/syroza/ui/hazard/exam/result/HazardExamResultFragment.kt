/*
 * Shows the hazard exam results in a list and may then offer a store review prompt. Each update of
 * the view model's results goes to ExamResultCallback kind 0, while list rows report through kind
 * 1. On create it asks the review manager for review info, which may or may not arrive. While the
 * view is started it watches successfulExamsTakenCount and prompts at certain counts, at most once
 * per count. The prompt dialog's answer comes back through a fragment result listener that is
 * registered when the fragment is created.
 */
package uk.syroza.ui.hazard.exam.result

import hazard.result.adapter.HazardResultAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.examresult.FragmentResultHandler
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import backpress.onBackPressed
import app.base.BaseFragment
import com.fredporciuncula.flow.preferences.Preference
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import dialogs.ReviewPromptDialog
import app.insets.applyInsets
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.setupToolbar
import app.io.setSystemBarsLight
import uk.syroza.R
import app.databinding.FragmentHazardExamResultBinding
import app.delegate.viewbinding.viewBinding

class HazardExamResultFragment : BaseFragment(R.layout.fragment_hazard_exam_result) {

    private val viewModel by viewModels<HazardExamResultFragmentViewModel>()

    /** The view model, under the name the shared callbacks use. */
    val vm: HazardExamResultFragmentViewModel
        get() = viewModel

    /** The review prompt flag ("core.review.should_show"), injected as failedExamsCount. */
    val shouldShowReview: Preference<Boolean>
        get() = failedExamsCount

    /**
     * The listener is registered with this fragment as lifecycle owner, so the fragment manager
     * drops it when the fragment is destroyed.
     */
    init {
        // The review prompt's answer goes to FragmentResultHandler kind 0.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_CREATE) {
                parentFragmentManager.setFragmentResultListener(ReviewPromptDialog.REQUEST_KEY, this) { key, result ->
                    FragmentResultHandler(0, this).invoke(key, result)
                }
            }
        })
    }
    val binding by viewBinding(FragmentHazardExamResultBinding::bind)

    lateinit var reviewManager: ReviewManager
    var reviewInfo: ReviewInfo? = null

    /**
     * The count last prompted for. -1 means none yet, and it can never equal a prompting count of
     * 1, 3 or 6.
     */
    private var lastPromptedCount = -1

    @Inject
    lateinit var successfulExamsTakenCount: Preference<Int>

    @Inject
    lateinit var failedExamsCount: Preference<Boolean>

    val adapter by lazy {
        HazardResultAdapter(layoutInflater, ExamResultCallback(this, 1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restoring the value stops a recreated fragment from prompting again for a count it has
        // already prompted for.
        lastPromptedCount = savedInstanceState?.getInt("lastPromptedCount", -1) ?: -1

        // requestReviewFlow completes asynchronously. reviewInfo stays null until it succeeds, and
        // both prompting paths skip while it is null, so a failed request turns prompting off for
        // this fragment instance.
        reviewManager = ReviewManagerFactory.create(requireContext()).also { reviewManager ->
            reviewManager.requestReviewFlow().addOnCompleteListener { request ->
                if (request.isSuccessful) {
                    reviewInfo = request.result
                }
            }
        }

        onBackPressed {
            findNavController().navigateUp()
        }
    }

    override fun onResume() {
        super.onResume()
        requireActivity().setSystemBarsLight(light = false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("lastPromptedCount", lastPromptedCount)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.applyInsets()

        setupToolbar(binding.toolbar, 2131231141)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Each emission of results rebuilds the list through ExamResultCallback kind 0.
        viewModel.results.observe(viewLifecycleOwner) { results ->
            ExamResultCallback(this, 0).invoke(results)

            // Watches the exam count only while the view is at least started
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    observeSuccessfulExamsTakenCount()
                }
            }
        }
    }

    /** Offers the review prompt after a passed exam. */
    fun promptReview() = showReviewPrompt()

    /**
     * Suspends for as long as the preference flow stays open and is cancelled when the view drops
     * below STARTED. For example, a count that goes 0 to 1 prompts once and sets lastPromptedCount
     * to 1. A later stop and start re-emits 1, which is skipped. A count of 2 is ignored, and a
     * count of 3 prompts.
     */
    private suspend fun observeSuccessfulExamsTakenCount() {
        successfulExamsTakenCount.asFlow().collect { count ->
            when (count) {
                // Only counts of exactly 1, 3 and 6 prompt. Collection restarts whenever the view
                // starts again, so a count already prompted for is skipped then.
                1, 3, 6 -> if (count != lastPromptedCount && reviewInfo != null) {
                    lastPromptedCount = count
                    showReviewPrompt()
                }
                else -> return@collect
            }
        }
    }

    /**
     * Returns without effect while no review info is available. Otherwise it flags the review as
     * pending on the view model, reports it as shown, and then opens the dialog, whose answer
     * arrives through the listener registered in init.
     */
    fun showReviewPrompt() {
        reviewInfo ?: return

        viewModel.reviewPending = true
        viewModel.onReviewShown()
        ReviewPromptDialog().show(parentFragmentManager, null)
    }

}
