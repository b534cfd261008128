/*
 * Shows one question picked by the questionId navigation argument. On start, the system bars are
 * set non-light. Once the view exists, the toolbar and explain button are highlighted and
 * home/back navigation is wired. The view model's question is then observed. The base fragment
 * reaches the question layout through contentContainer.
 */
package uk.syroza.ui.theory.common.test

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import navigation.setupHomeBackNavigation
import app.io.setSystemBarsLight
import examtest.BaseTestFragment
import app.database.ActionHandler
import uk.syroza.R
import ui.theory.test.SingleQuestionFragmentArgs
import ui.theory.test.QuestionViewModel
import test.TheoryFeedback
import app.databinding.FragmentSingleQuestionBinding
import app.databinding.TheoryQuestionBinding
import app.delegate.viewbinding.viewBinding
import highlight.highlight
import highlight.highlightButton

class SingleQuestionFragment : BaseTestFragment(R.layout.fragment_single_question) {

    val binding by viewBinding(FragmentSingleQuestionBinding::bind)
    private val viewModel by viewModels<QuestionViewModel>()

    val navArgs: SingleQuestionFragmentArgs by navArgs()

    override fun onStart() {
        super.onStart()
        requireActivity().setSystemBarsLight(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            toolbar.highlight()
            btnExplain.highlightButton()
            setupHomeBackNavigation(toolbar, 2131231141)
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed. Each emitted
        // question goes to an ActionHandler built with this fragment.
        viewModel.getQuestion(navArgs.questionId)
            .observe(viewLifecycleOwner) { question -> ActionHandler(this, 17).invoke(question) }
    }

    /**
     * Theory feedback sent to this callback is ignored.
     */
    override val feedbackCallback: (TheoryFeedback) -> Unit = { }

    override val contentContainer: TheoryQuestionBinding
        get() = binding.containerContent

    /**
     * Navigation is never blocked here.
     */
    override val isNavigationAllowed: Boolean
        get() = true
}
