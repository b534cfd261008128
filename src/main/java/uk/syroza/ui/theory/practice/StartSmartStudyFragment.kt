/*
 * Shows the smart-study start screen with a question count, a get-started button and a maybe-later
 * button. The count comes from the navigation arguments when it is positive; otherwise it is
 * observed from the view model. Both buttons use SmartStudyClickListener, with 0 for get started
 * and 1 for maybe later.
 */
package uk.syroza.ui.theory.practice

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentStartSmartStudyBinding
import app.io.setSystemBarsLight
import exam.BaseExamFragment
import highlight.CardHighlighter
import navigation.NavigationHelper
import app.practice.listeners.SmartStudyClickListener
import practice.StartSmartStudyFragmentArgs
import app.practice.listeners.SmartStudySessionViewModel
import uk.syroza.R

@AndroidEntryPoint
class StartSmartStudyFragment : BaseExamFragment(
    R.layout.fragment_start_smart_study,
    2
) {

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Read lazily from the fragment's arguments bundle when first accessed.
     */
    private val navArgs: StartSmartStudyFragmentArgs by navArgs()
    /**
     * Scoped to this fragment, so the same view model instance survives configuration changes.
     */
    val viewModel: SmartStudySessionViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        setSystemBarsLight(requireActivity(), true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentStartSmartStudyBinding.bind(view)

        CardHighlighter.styleToolbar(binding.toolbar)
        CardHighlighter.styleView(binding.btnMaybeLater)
        NavigationHelper.setupNavigation(this, binding.toolbar, R.drawable.ic_navigation_close)

        // Use the question count from the arguments when set,
        // otherwise load it through the view model.
        if (navArgs.questionCount > 0) {
            binding.tvQuestionCount.text = navArgs.questionCount.toString()
        } else {
            // Taken for a count of 0 or below; for example, an argument of 0 falls through to this
            // path. Observing with viewLifecycleOwner detaches the observer when the view is
            // destroyed, so it never writes into a binding that is no longer in use.
            viewModel.getSmartStudyQuestionsCount().observe(viewLifecycleOwner) {
                binding.tvQuestionCount.text = it.toString()
            }
        }

        binding.btnGetStarted.setOnClickListener(SmartStudyClickListener(this, 0))

        binding.btnMaybeLater.setOnClickListener(SmartStudyClickListener(this, 1))
    }
}
