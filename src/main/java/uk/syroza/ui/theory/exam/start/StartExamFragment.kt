/*
 * Screen shown before a theory exam. It shows the selected config's question count, rating and
 * duration, and it feeds exam preparation state into the binding. The start button then leads on
 * to the exam. A failure notice is shown first when the wrongAnswers argument is set. viewModel
 * and startExamViewModel both return the same fragment-scoped VehicleVideoDownloader.
 */
package uk.syroza.ui.theory.exam.start

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.exam.InjectableFragment
import dagger.hilt.android.AndroidEntryPoint
import highlight.CardHighlighter
import navigation.NavigationHelper
import app.io.setSystemBarsLight
import uk.syroza.R
import app.databinding.FragmentStartTheoryExamBinding
import app.database.ActionHandler
import app.listeners.ClickListener
import vehicle.video.VehicleVideoDownloader
import app.delegate.viewbinding.viewBindingOf

@AndroidEntryPoint
class StartExamFragment : InjectableFragment(R.layout.fragment_start_theory_exam, 1) {
  /**
   * viewModels() scopes this instance to the fragment, so it outlives view recreation.
   */
  private val examViewModel: VehicleVideoDownloader by viewModels()
  val binding by viewBindingOf(FragmentStartTheoryExamBinding::bind)
  private val startExamViewModel
    get() = examViewModel

  override fun getLayoutResId(): Int = R.string.start_exam
  override val viewModel: VehicleVideoDownloader
    get() = startExamViewModel

  private val navArgs: StartExamArgs by navArgs()

  override fun onStart() {
    super.onStart()
    requireActivity().setSystemBarsLight(false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Only a true wrongAnswers argument shows the exam_failure notice. It is shown each time the
    // view is created.
    if (navArgs.wrongAnswers) {
      NavigationHelper.showNotice(R.id.exam_failure, this)
    }

    CardHighlighter.highlightToolbar(binding.toolbar)
    CardHighlighter.highlightView(binding.btnStartExam)
    NavigationHelper.setupToolbar(this, binding.toolbar, R.drawable.ic_action_back)

    val config = startExamViewModel.selectedConfig
    // The three values are shown as plain toString output, so duration appears in the config's own
    // unit, not in seconds.
    binding.firstValue.text = config.questions.toString()
    binding.secondValue.text = config.rating.toString()
    binding.thirdValue.text = config.duration.toString()

    // Tied to viewLifecycleOwner so state stops reaching the binding once the view is destroyed.
    // Start stays disabled while the exam is being built.
    startExamViewModel.prepareExam().observe(viewLifecycleOwner) { ActionHandler(binding, 19).invoke(it) }
    // The car exam first makes sure its video clips are on the device.
    binding.btnStartExam.setOnClickListener(ClickListener(this, 28))
  }

  /**
   * selectedConfig is read again at call time, and the compatSwitch state is read at the same
   * moment. For example, a config duration of 57 is sent as 3420 together with whether the switch
   * is checked.
   */
  fun navigateToExam() {
    val config = startExamViewModel.selectedConfig
    // Duration is passed on in seconds
    findNavController().navigate(StartExamDirections(config.duration * 60, binding.compatSwitch.isChecked))
  }
}
