/*
 * Runs a timed or untimed exam screen in which the view model owns the test state and the fragment
 * only relays input and output. On first creation it stores the countdown from the navigation
 * arguments in the view model and starts the test. Progress and question updates go to callback
 * objects, and the countdown flow goes to an adapter while the view is started. Button presses are
 * sent back to the view model, and any view model event opens the exam results.
 */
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
import app.adapters.EventAdapter
import app.exam2.ExamTestAction
import highlight.CardHighlighter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import navigation.navigateTo
import app.io.setSystemBarsLight
import uk.syroza.R
import app.databinding.FragmentExamTestBinding
import uk.syroza.db.pojo.Choice
import uk.syroza.db.pojo.TestType
import uk.syroza.ui.theory.common.test.restartTest
import app.delegate.viewbinding.viewBindingOf

class ExamTestFragment : BaseTestFragment(R.layout.fragment_exam_test, 0) {

    val binding by viewBindingOf(FragmentExamTestBinding::bind)
    override val contentContainer get() = binding.containerContent

    val viewModel by viewModels<ExamTestFragmentViewModel>()
    override val fragmentCallback: (Choice) -> Any? = ExamTestFragmentCallback(this, 2)
    private val navArgs by navArgs<ExamTestFragmentArgs>()
    /**
     * Read from the navigation args on each access, and decides in onCreate whether startTest runs
     * before restartTest.
     */
    override val isTimedTest get() = navArgs.isTimed

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The countdown from the navigation args is stored before startTest and restartTest run,
        // so both see it already in place. A view model that still holds its questions (after a
        // configuration change) keeps its test and running countdown.
        if (savedInstanceState == null || viewModel.questions.isEmpty()) {
            viewModel.countdown.value = navArgs.countdown

            // Only timed tests call startTest; untimed tests go straight to restartTest.
            if (isTimedTest) viewModel.startTest()

            viewModel.restartTest()
        }
    }

    override fun onResume() {
        super.onResume()

        setSystemBarsLight(requireActivity(), false)
    }

    override fun onStart() {
        super.onStart()

        // Each update builds a new callback: index 0 for progress and 1 for questions, apart from
        // the index 2 callback held in fragmentCallback.
        viewModel.progress.observe(viewLifecycleOwner) { progress ->
            ExamTestFragmentCallback(this, 0).invoke(progress)
        }
        viewModel.questionFlow.observe(viewLifecycleOwner) { question ->
            ExamTestFragmentCallback(this, 1).invoke(question)
        }
    }

    override fun setupActions() {
        bindActions(
            ExamTestAction(this, 0),
            ExamTestAction(this, 1),
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        CardHighlighter.highlightToolbar(binding.toolbar)

        CardHighlighter.highlightView(binding.btnForward)

        binding.btnForward.setOnClickListener(ExamTestFragmentClickListener(this, 0))

        binding.btnBack.setOnClickListener {
            // Back sends Action.ToPrev directly, while forward goes through a separate click
            // listener object.
            viewModel.onAction(Action.ToPrev)
        }

        // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts it
        // on return, so the countdown is not collected while the screen is hidden.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Shows the remaining time as mm:ss, in red for the last five minutes.
                viewModel.countdown.collect(EventAdapter(this@ExamTestFragment, 25))
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each event from the view model ends the test and opens the results screen
                viewModel.eventsFlow.collectLatest {
                    // collectLatest cancels an unfinished navigation block if a newer event
                    // arrives; the results screen receives TestType.EXAM and null.
                    navigateTo(
                        directions = ActionGlobalToTestResults(TestType.EXAM, null)
                    )
                }
            }
        }
    }
}
