/*
 * Shows the results of a finished test session. onCreate hands the session from the navigation
 * arguments to the view model and starts an in-app review request. onViewCreated binds the result
 * list, the summary counts, the rate panel and the smart study state to view model LiveData. The
 * close button launches the review flow when it is ready, then opens the feedback dialog. Feedback
 * and congratulations results come back through fragment result listeners, and the congratulations
 * result returns to the main screen.
 */
package uk.syroza.ui.theory.common.test.result

import app.analytics.AnalyticsLogger
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import dagger.hilt.android.AndroidEntryPoint
import app.delegate.viewbinding.viewBindingOf
import highlight.applyToolbarStyle
import app.listeners.ClickListener
import app.test.result.ResultFilterListener
import app.test.result.ResultsInsetsListener
import app.test.result.TestResultsFragmentArgs
import app.insets.setInsetsListener
import feedback.Feedback
import feedback.FeedbackDialog
import feedback.setFeedbackResultListener
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.setupToolbar
import app.ui.results.ResultsAdapter
import com.fredporciuncula.flow.preferences.Preference
import app.io.setSystemBarsLight
import uk.syroza.R
import app.databinding.FragmentTestResultsBinding

@AndroidEntryPoint
class TestResultsFragment : BaseFragment(R.layout.fragment_test_results) {

    @Inject
    lateinit var analytics: AnalyticsLogger

    /**
     * The number of passed exams ("core.review.successful_exams_taken").
     */
    @Inject
    lateinit var userPreferences: Preference<Int>

    @Inject
    lateinit var appPreferences: Preference<Boolean>

    /**
     * Scoped to this fragment by viewModels(), so the loaded session survives configuration
     * changes.
     */
    val viewModel: TestResultsFragmentViewModel by viewModels()
    val binding by viewBindingOf(FragmentTestResultsBinding::bind)

    /**
     * Bottom system bar inset, added below the last result row.
     */
    var bottomInset = 0
    var congratulationsShown = false
    var countResultPending = true

    /**
     * Gives the session, which onCreate loads into the view model once.
     */
    private val navArgs: TestResultsFragmentArgs by navArgs()
    lateinit var resultQuestionAdapter: ResultsAdapter
    private var reviewRequested = false
    private var initialised = true
    private var animationStep = 0
    /**
     * Runs on the main looper; pending work is cleared whenever new results arrive and when the
     * view is destroyed.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so it is active only while the
        // fragment is at least started; back always pops exactly one entry.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack()
            }
        })

        viewModel.loadSession(navArgs.session)


        // The review request is asynchronous: reviewInfo is set only if it succeeds, so it stays
        // null if the request fails or has not completed before close is pressed.
        val manager = ReviewManagerFactory.create(requireContext())
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener {
            if (it.isSuccessful) {
                reviewInfo = it.result
            }
        }
        reviewManager = manager

        // Logs one "feedback_issue" event per reported issue, and none when the list is empty.
        setFeedbackResultListener { _, bundle ->
            reviewRequested = false
            val feedback = Feedback.from(bundle)
            viewModel.handleFeedback(feedback)
            feedback.issues.forEach {
                analytics.logEvent("feedback_issue", bundleOf("issue" to it.name))
            }
        }
        // Registered on childFragmentManager, so it receives only results from child dialogs;
        // passing false keeps mainFragment on the back stack.
        childFragmentManager.setFragmentResultListener("congratulations_dialog_request_key", this) { _, _ ->
            reviewRequested = false
            findNavController().popBackStack(R.id.mainFragment, false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A null token removes every pending callback and message, so nothing posted earlier runs
        // against a destroyed view.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume rather than once, so the bar style holds each time the screen
        // returns.
        setSystemBarsLight(requireActivity(), true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(binding.toolbar, R.drawable.ic_arrow_back)

        // Pads the toolbar by the top inset so its content sits below the status bar.
        binding.root.setInsetsListener { insets ->
            binding.toolbar.updatePadding(top = insets.top)
        }

        val inflater = LayoutInflater.from(requireContext())
        resultQuestionAdapter = ResultsAdapter(inflater, FlagToggleListener(0, this))
        binding.resultsList.setInsetsListener(ResultsInsetsListener(0, this))

        viewModel.results.observe(viewLifecycleOwner) {
            // Each new list first drops pending handler work, then is submitted to the adapter on
            // the main dispatcher.
            mainHandler.removeCallbacksAndMessages(null)
            lifecycleScope.launch {
                withContext(Dispatchers.Main) {
                    resultQuestionAdapter.submitList(it)
                }
            }
        }

        binding.toolbar.applyToolbarStyle()
        binding.resultsList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = resultQuestionAdapter
        }
        binding.filterGroup.setOnCheckedChangeListener(ResultFilterListener(this))

        viewModel.summary.observe(viewLifecycleOwner) { summary ->
            with(binding) {
                // The results layout becomes visible only when the first summary arrives; each
                // count is shown as its plain number.
                resultsLayout.isVisible = true
                correctAnswers.text = "${summary.correctAnswers}"
                incorrectAnswers.text = "${summary.incorrectAnswers}"
                missedAnswers.text = "${summary.missedAnswers}"
            }
            // Score, pass mark and the congratulations for a pass.
            TestResultsCallback(this, 1).invoke(summary)
        }

        binding.shareButton.setOnClickListener(ClickListener(this, 26))

        viewModel.reviewVisible.observe(viewLifecycleOwner) {
            // The rate panel follows the view model flag on every change.
            binding.rateLayout.isVisible = it
        }

        binding.closeButton.setOnClickListener {
            // Nested run: the outer receiver is the ReviewManager and the inner this is the
            // ReviewInfo, so the review flow launches only when both are non-null.
            reviewManager?.run {
                reviewInfo?.run {
                    analytics.logEvent("in_app_review_request", null)
                    reviewRequested = true
                    launchReviewFlow(requireActivity(), this)
                }
            }
            // The feedback dialog opens whether or not the review flow was launched. The results
            // close when it does, so they are still there to take its answer.
            FeedbackDialog.open(this) { findNavController().popBackStack(R.id.mainFragment, false) }

            analytics.logEvent("results_continue_clicked", null)
        }

        // An unlocked smart study is announced by a notification
        viewModel.isSmartStudyUnlocked().observe(viewLifecycleOwner) {
            TestResultsCallback(this, 3).invoke(it)
        }

    }

    /**
     * Both are set from onCreate; reviewInfo is non-null only after a review request completes
     * successfully.
     */
    var reviewManager: ReviewManager? = null
    var reviewInfo: ReviewInfo? = null

}
