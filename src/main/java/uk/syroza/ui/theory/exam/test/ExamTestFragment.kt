package uk.syroza.ui.theory.exam.test

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import app.di.ActionGlobalToTestResults
import examtest.BaseTestFragment
import examtest.ExamTestFragmentArgs
import highlight.CardHighlighter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import navigation.navigateTo
import systembars.setSystemBarsLight
import uk.syroza.R
import uk.syroza.databinding.FragmentExamTestBinding
import uk.syroza.db.pojo.TestType
import uk.syroza.ui.theory.common.test.restartTest
import viewbinding.viewBindingOf

/**
 * Exam test screen. Answers, paging and the countdown go through ExamTestFragmentViewModel, and
 * every view-model event opens the exam results.
 */
class ExamTestFragment : BaseTestFragment(R.layout.fragment_exam_test, 0) {

    private val binding by viewBindingOf(FragmentExamTestBinding::bind)
    override val contentContainer get() = binding.containerContent

    private val viewModel by viewModels<ExamTestFragmentViewModel>()
    override val fragmentCallback: (Int) -> Unit = { position ->
        viewModel.selectAnswer(position)
    }
    private val navArgs by navArgs<ExamTestFragmentArgs>()
    override val isTimedTest get() = navArgs.isTimed

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The countdown from the navigation args is stored before startTest and restartTest run,
        // so both see it already in place.
        viewModel.countdown.value = navArgs.countdown

        viewModel.startTest()

        viewModel.restartTest()
    }

    override fun onResume() {
        super.onResume()

        // Applied on every resume rather than once, so the bar style is restored whenever this
        // screen comes back to the foreground.
        setSystemBarsLight(requireActivity(), false)
    }

    override fun onStart() {
        super.onStart()

        viewModel.progress.observe(viewLifecycleOwner) { progress ->
            binding.toolbarTitle.text = progress
        }
        viewModel.questionFlow.observe(viewLifecycleOwner) { question ->
            showQuestion(question)
        }
    }

    override fun setupActions() {
        bindActions(
            { viewModel.onAction(Action.ToPause) },
            { viewModel.onAction(Action.ToBack) },
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        CardHighlighter.highlightToolbar(binding.toolbar)

        CardHighlighter.highlightView(binding.btnForward)

        binding.btnForward.setOnClickListener {
            viewModel.onAction(Action.ToNext)
        }

        binding.btnBack.setOnClickListener {
            viewModel.onAction(Action.ToPrev)
        }

        // The scope is the fragment's, but collection follows the view's STARTED state, so binding
        // is only touched while the view exists.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.countdownFlow.collect {
                    // A null value clears the subtitle.
                    binding.toolbarSubtitle.text = it?.formatMinSec()
                }
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each event from the view model ends the test and opens the results screen
                viewModel.eventsFlow.collectLatest {
                    navigateTo(
                        directions = ActionGlobalToTestResults(TestType.EXAM)
                    )
                }
            }
        }
    }
}
