package uk.syroza.ui.theory.common.test.result

import analytics.Analytics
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
import delegate.viewBindingOf
import extensions.applyStyle
import extensions.setInsetsListener
import feedback.setFeedbackResultListener
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.setupToolbar
import app.ui.results.ResultsAdapter
import storage.PreferenceStore
import systembars.setSystemBarsLight
import uk.syroza.R
import uk.syroza.databinding.FragmentTestResultsBinding

@AndroidEntryPoint
class TestResultsFragment : BaseFragment(R.layout.fragment_test_results) {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var userPreferences: PreferenceStore

    @Inject
    lateinit var appPreferences: PreferenceStore

    private val viewModel: TestResultsFragmentViewModel by viewModels()
    private val binding by viewBindingOf(FragmentTestResultsBinding::bind)

    private val navArgs: TestResultsFragmentArgs by navArgs()
    private lateinit var resultQuestionAdapter: ResultsAdapter
    private var reviewRequested = false
    private var initialised = true
    private var animationStep = 0
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle and is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack()
            }
        })

        viewModel.loadSession(navArgs.session)


        // The review flow is requested when the fragment is created so a ReviewInfo can be ready
        // by the time the close button is tapped. If the request fails, reviewInfo stays null and
        // no review prompt is shown.
        val manager = ReviewManagerFactory.create(requireContext())
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener {
            if (it.isSuccessful) {
                reviewInfo = it.result
            }
        }
        reviewManager = manager

        setFeedbackResultListener { _, bundle ->
            reviewRequested = false
            val feedback = Feedback.from(bundle)
            viewModel.handleFeedback(feedback)
            // One event is logged per reported issue, so an empty issue list logs nothing.
            feedback.issues.forEach {
                analytics.logAnEvent("feedback_issue", bundleOf("issue" to it.name))
            }
        }
        childFragmentManager.setFragmentResultListener("congratulations_dialog_request_key", this) { _, _ ->
            reviewRequested = false
            // Passing false keeps the home destination on the back stack and pops everything above
            // it.
            findNavController().popBackStack(R.id.homeFragment, false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The handler outlives the view, so pending posts are removed here and cannot touch a
        // destroyed binding.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        setSystemBarsLight(requireActivity(), true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(binding.toolbar, R.drawable.ic_arrow_back)

        binding.root.setInsetsListener { insets ->
            binding.toolbar.updatePadding(top = insets.top)
        }

        val inflater = LayoutInflater.from(requireContext())
        resultQuestionAdapter = ResultsAdapter(inflater) {
            viewModel.toggleQuestionFlag(it)
        }

        viewModel.results.observe(viewLifecycleOwner) {
            // Pending main-thread posts are dropped before a new list is submitted.
            mainHandler.removeCallbacksAndMessages(null)
            lifecycleScope.launch {
                withContext(Dispatchers.Main) {
                    resultQuestionAdapter.submitList(it)
                }
            }
        }

        binding.toolbar.applyStyle()
        binding.resultsList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = resultQuestionAdapter
        }
        binding.filterGroup.setOnCheckedChangeListener { _, checkedId ->
            resultQuestionAdapter.setFilter(checkedId)
        }

        viewModel.summary.observe(viewLifecycleOwner) { summary ->
            with(binding) {
                resultsLayout.isVisible = true
                // The string template keeps the Int count from being taken as a string resource id
                // by setText.
                correctAnswers.text = "${summary.correctAnswers}"
                incorrectAnswers.text = "${summary.incorrectAnswers}"
                missedAnswers.text = "${summary.missedAnswers}"
            }
        }

        viewModel.reviewVisible.observe(viewLifecycleOwner) {
            binding.rateLayout.isVisible = it
        }

        binding.closeButton.setOnClickListener {
            // The review flow launches only when both the manager and a ReviewInfo exist.
            // reviewRequested stays true until the feedback or congratulations result listener
            // clears it.
            reviewManager?.run {
                reviewInfo?.run {
                    analytics.logAnEvent("in_app_review_request")
                    reviewRequested = true
                    launchReviewFlow(requireActivity(), this)
                }
            }
            // The feedback dialog opens whether or not the review flow was launched.
            FeedbackDialog.open(this)

            analytics.logAnEvent("results_continue_clicked")
            findNavController().popBackStack(R.id.homeFragment, false)
        }

        // The smart study state is observed but nothing is shown for it
        viewModel.isSmartStudyUnlocked().observe(viewLifecycleOwner) {
        }

    }

    /**
     * Stays null until onCreate assigns it.
     */
    private var reviewManager: ReviewManager? = null
    private var reviewInfo: ReviewInfo? = null

}
