/*
 * Screen that offers two exam options. The bottom section opens the start-exam screen and logs an
 * analytics event, and the top section opens the take-exam screen. Once the view exists, the
 * toolbar and logo are highlighted, back navigation is set up and the compact layout is applied.
 */
package uk.syroza.ui.theory.exam

import app.analytics.AnalyticsLogger
import android.os.Bundle
import android.view.View
import exam.ExamFragment
import highlight.CardHighlighter
import javax.inject.Inject
import navigation.NavigationHelper
import app.io.setSystemBarsLight
import uk.syroza.R
import app.databinding.FragmentExamPracticeOptionChoiceBinding
import app.delegate.viewbinding.applyCompactLayout
import app.delegate.viewbinding.viewBindingOf

class ExamOptionChoiceFragment : ExamFragment(R.layout.fragment_exam_practice_option_choice) {
  private val binding by viewBindingOf(FragmentExamPracticeOptionChoiceBinding::bind)

  @Inject
  lateinit var presenter: AnalyticsLogger

  override fun onStart() {
    super.onStart()
    // Passing false asks for dark system-bar icons while this screen is started.
    requireActivity().setSystemBarsLight(false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    CardHighlighter.highlightToolbar(binding.toolbar)
    CardHighlighter.highlightView(binding.logo)

    NavigationHelper.setupToolbar(this, binding.toolbar, R.drawable.ic_action_back)
    binding.bottomSection.setOnClickListener {
      navigate(R.id.action_mockExamOption_to_startExamFragment)
      // The event is logged after navigate is called, with no parameters.
      presenter.logEvent("Exam_Theory_Open", null)
    }

    binding.topSection.setOnClickListener {
      navigate(R.id.action_mockExamOption_to_takeExamFragment)
    }

    binding.subtitleText.setText(R.string.mock_test_option)

    applyCompactLayout(binding)
  }
}
