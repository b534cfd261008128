package uk.syroza.ui.theory.common.test

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import navigation.setupHomeBackNavigation
import systemui.setSystemBarsLight
import test.BaseTestFragment
import ui.theory.test.SingleQuestionFragmentArgs
import test.SingleQuestionFragmentViewModel
import test.TheoryFeedback
import uk.syroza.databinding.FragmentSingleQuestionBinding
import app.databinding.TheoryQuestionBinding
import viewbinding.viewBinding
import views.highlight
import views.highlightButton

class SingleQuestionFragment : BaseTestFragment() {

    private val binding by viewBinding(FragmentSingleQuestionBinding::bind)
    private val viewModel by viewModels<SingleQuestionFragmentViewModel>()

    private val navArgs: SingleQuestionFragmentArgs by navArgs()

    override fun onStart() {
        super.onStart()
        // Set in onStart rather than onViewCreated so the dark system bar setting is applied again
        // each time the fragment becomes visible, after another screen may have changed it.
        requireActivity().setSystemBarsLight(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            toolbar.highlight()
            btnExplain.highlightButton()
            setupHomeBackNavigation(toolbar, 2131231141)
        }

        // Observing with viewLifecycleOwner ties updates to the view, so they stop when the view
        // is destroyed and a recreated view does not get duplicate observers.
        viewModel.getQuestion(navArgs.questionId)
            .observe(viewLifecycleOwner, ::onQuestionLoaded)
    }

    override val feedbackCallback: (TheoryFeedback) -> Unit = { }

    override val contentContainer: TheoryQuestionBinding
        get() = binding.containerContent

    override val isNavigationAllowed: Boolean
        get() = true
}
