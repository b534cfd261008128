/*
 * Runs one practice test session. onCreate has the view model load the session passed in the
 * navigation arguments. onStart then observes the question, index and loading streams, and
 * onViewCreated wires the tap handlers and the finish observer. Questions, indexes and finished
 * sessions each go to a PracticeTestObserver, told apart by an integer selector; taps go to
 * PracticeTestClickListener instances chosen the same way. Overrides give the base class its
 * content container, back handler, correct-answer setting and actions.
 */
package uk.syroza.ui.theory.practice.test

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.databinding.FragmentTestHostBinding
import app.databinding.TheoryQuestionBinding
import examtest.BaseTestFragment
import androidx.core.view.isVisible
import app.exam.models.TestQuestion
import uk.syroza.db.pojo.Choice
import app.insets.applyBottomInsets
import app.insets.applyToolbarInsets
import practice.test.PracticeTestFragmentArgs
import app.io.setSystemBarsLight
import uk.syroza.R
import app.delegate.viewbinding.viewBindingOf

class PracticeTestFragment :
    BaseTestFragment(
        R.layout.fragment_test_host,
        1,
    ) {
    private val navArgs by navArgs<PracticeTestFragmentArgs>()
    val viewModel by viewModels<PracticeTestViewModel>()
    val binding by viewBindingOf(FragmentTestHostBinding::bind)

    /**
     * The base class invokes this with a Choice. It reuses the observer type, with selector 3.
     */
    override val fragmentCallback: (Choice) -> Any? = PracticeTestObserver(this, 3)

    /**
     * Every back press, whatever its argument, goes to exitCallback.
     */
    private val onBackPressed: (Any?) -> Unit = {
        exitCallback()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts in onCreate, before any view exists. The observers attached later then
        // receive whatever the view model has published.
        viewModel.loadTest(navArgs.session)
    }

    override fun onResume() {
        super.onResume()
        requireActivity().setSystemBarsLight(false)
    }

    override fun onStart() {
        super.onStart()

        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.question.observe(viewLifecycleOwner) { question -> showQuestion(question) }
        viewModel.index.observe(viewLifecycleOwner) { index -> showIndex(index) }
        viewModel.loading.observe(viewLifecycleOwner) { loading -> showLoading(loading) }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            toolbar.applyToolbarInsets()
            bottomInsets.applyBottomInsets()

            // The image and label for each option get the same selector (0 here, 1 for the first),
            // so both react alike to a tap.
            imageTwo.setOnClickListener(PracticeTestClickListener(this@PracticeTestFragment, 0))
            imageOne.setOnClickListener(PracticeTestClickListener(this@PracticeTestFragment, 1))
            toolbar.setNavigationOnClickListener(PracticeTestClickListener(this@PracticeTestFragment, 3))
            // A tap on the row toggles the checkbox, and the listener below passes the new state
            // to setFlagged.
            layout.setOnClickListener { checkBox.toggle() }
            checkBox.setOnCheckedChangeListener { _, isChecked -> viewModel.setFlagged(isChecked) }

            labelTwo.setOnClickListener(PracticeTestClickListener(this@PracticeTestFragment, 0))
            labelOne.setOnClickListener(PracticeTestClickListener(this@PracticeTestFragment, 1))
            // Swallow touches so they don't reach the views below.
            touchArea.setOnTouchListener { _, _ -> true }
        }
        // A finished session opens its results.
        viewModel.finishResult.observe(viewLifecycleOwner) { session -> PracticeTestObserver(this, 2).invoke(session) }
    }

    private fun showQuestion(question: TestQuestion) {
        PracticeTestObserver(this, 0).invoke(question)
    }

    private fun showIndex(index: Int) {
        PracticeTestObserver(this, 1).invoke(index)
    }

    private fun showLoading(loading: Boolean) {
        // While loading is true the click blocker is visible and sits over the content.
        binding.clickBlocker.isVisible = loading
    }

    override val contentContainer: TheoryQuestionBinding
        get() = binding.containerContent

    override fun getOnBackPressedListener(): (Any?) -> Unit =
        onBackPressed

    override fun shouldShowCorrectAnswer(): Boolean =
        navArgs.session.showCorrectAnswer

    override fun setupActions() {
        // Read at setup, so bindActions sees the session's resumability as it stands then.
        val isResumable = viewModel.session.isResumable
        // Submitting finishes the session; exiting saves it. Both then show the results.
        val onSubmit = PracticeTestCallback(this, 0)
        val onExit = PracticeTestCallback(this, 1)

        bindActions(onSubmit, onExit, isResumable)
    }
}
