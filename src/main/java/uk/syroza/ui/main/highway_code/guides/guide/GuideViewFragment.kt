/*
 * Shows one guide. The title comes from the navigation arguments. Insets are applied to the top
 * spacer and the PDF view, and the back and read buttons get click listeners built with this
 * fragment. While the view is started, the view model's guide flow is collected by an adapter
 * given this fragment. The latest guide is held in currentGuide, which can be read and set through
 * viewModelFactory.
 */
package uk.syroza.ui.main.highway_code.guides.guide

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import app.base.BaseFragment
import app.adapters.EventAdapter as FragmentFlowCollector
import app.insets.applyBottomInsets
import app.insets.applyTopInsets
import email.GuideRepository as GuideService
import app.io.setSystemBarsLight
import uk.syroza.R
import app.databinding.FragmentGuideViewBinding
import app.guide.GuideViewFragmentArgs
import app.guide.GuideViewModel as GuideViewFragmentViewModel
import data.model.Guide
import app.delegate.viewbinding.viewBinding

class GuideViewFragment :
  BaseFragment(R.layout.fragment_guide_view, mode = 20) {

  lateinit var guideService: GuideService

  override fun onResume() {
    // Flags the lifecycle callback as handled, as the base implementation does
    super.onResume()
    // This runs on every resume rather than once, so the call is made again each time the fragment
    // comes back to the foreground.
    requireActivity().setSystemBarsLight(true)
  }

  val viewModel: GuideViewFragmentViewModel by viewModels()

  val binding      by viewBinding(FragmentGuideViewBinding::bind)
  private val navArgs      by navArgs<GuideViewFragmentArgs>()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.let { b ->
      b.topInsets.applyTopInsets()
      b.pdfView.applyBottomInsets()
      b.title.text = navArgs.guideTitle
      b.backButton.setOnClickListener(GuideClickListener(this@GuideViewFragment, 0))
      b.readButton.setOnClickListener(GuideClickListener(this@GuideViewFragment, 1))
    }
    lifecycleScope.launchWhenCreated {
      // This suspends until stopped. Collection starts at STARTED, is cancelled when the view
      // stops, and starts afresh on the next start, so no guide is collected while the view is
      // stopped.
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.guide.collect(FragmentFlowCollector(this@GuideViewFragment, 15))
      }
    }
  }

  /** The guide shown, as last read from the database (null until the first read). */
  @JvmField
  var currentGuide: Guide? = null

  /** The shown guide under the name the guide collector (EventAdapter kind 15) uses. */
  var viewModelFactory: Guide?
    get() = currentGuide
    set(value) {
      currentGuide = value
    }
}
