package uk.syroza.ui.theory.practice.test

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import databinding.FragmentTestHostBinding
import app.databinding.TheoryQuestionBinding
import exam.BaseExamFragment
import insets.applyBottomInsets
import insets.applyToolbarInsets
import practice.test.PracticeTestFragmentArgs
import systembars.setSystemBarsLight
import uk.syroza.R
import viewbinding.viewBindingOf

class PracticeTestFragment :
    BaseExamFragment(
        R.layout.fragment_test_host,
        1,
    ) {
    private val navArgs by navArgs<PracticeTestFragmentArgs>()
    private val viewModel by viewModels<PracticeTestFragmentViewModel>()
    private val binding by viewBindingOf(FragmentTestHostBinding::bind)

    /**
     * Kept as a property so getOnBackPressedListener always returns the same instance.
     */
    private val onBackPressed: (Any?) -> Unit = {
        exitCallback()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading here rather than in onViewCreated means a view rebuilt from the back stack does
        // not reload the test.
        viewModel.loadTest(navArgs.session)
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume so returning from another screen restores it.
        requireActivity().setSystemBarsLight(false)
    }

    override fun onStart() {
        super.onStart()

        // Observers are bound to the view lifecycle, so they are removed when the view is
        // destroyed.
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

            imageTwo.setOnClickListener { viewModel.nextQuestion() }
            imageOne.setOnClickListener { viewModel.previousQuestion() }
            // Tapping the row toggles the check box, so its change listener below stays the only
            // place the flag reaches the view model.
            layout.setOnClickListener { checkBox.toggle() }
            checkBox.setOnCheckedChangeListener { _, isChecked -> viewModel.setFlagged(isChecked) }

            labelTwo.setOnClickListener { viewModel.nextQuestion() }
            labelOne.setOnClickListener { viewModel.previousQuestion() }
            // Swallow touches so they don't reach the views below.
            touchArea.setOnTouchListener { _, _ -> true }
        }
    }

    override fun getContainerBinding(): TheoryQuestionBinding =
        binding.containerContent

    override fun getOnBackPressedListener(): (Any?) -> Unit =
        onBackPressed

    override fun shouldShowCorrectAnswer(): Boolean =
        navArgs.session.showCorrectAnswer

    override fun setupCallbacks() {
        val isResumable = viewModel.session.isResumable
        // Submitting and exiting both leave through exitCallback.
        val onSubmit = { exitCallback() }
        val onExit = { exitCallback() }

        configureCallbacks(onSubmit, onExit, isResumable)
    }
}
