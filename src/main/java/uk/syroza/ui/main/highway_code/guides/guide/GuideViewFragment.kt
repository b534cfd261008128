package uk.syroza.ui.main.highway_code.guides.guide

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import app.base.BaseFragment
import collectors.FragmentFlowCollector
import insets.applyBottomInsets
import insets.applyTopInsets
import services.GuideService
import systembars.setSystemBarsLight
import uk.syroza.R
import uk.syroza.databinding.FragmentGuideViewBinding
import viewbinding.viewBinding

class GuideViewFragment :
  BaseFragment(R.layout.fragment_guide_view, pageId = 20) {

  lateinit var guideService: GuideService

  override fun S() {
    // Flags the lifecycle callback as handled, as the base implementation does
    o0 = true
    requireActivity().setSystemBarsLight(true)
  }

  private val viewModel: GuideViewFragmentViewModel by viewModels()

  private val binding      by viewBinding(FragmentGuideViewBinding::bind)
  private val navArgs      by navArgs<GuideViewFragmentArgs>()

  override fun W(view: View, savedInstanceState: Bundle?) {
    binding.let { b ->
      b.topInsets.applyTopInsets()
      b.pdfView.applyBottomInsets()
      b.title.text = navArgs.guideTitle
      b.backButton.setOnClickListener(GuideClickListener(this@GuideViewFragment, 0))
      b.readButton.setOnClickListener(GuideClickListener(this@GuideViewFragment, 1))
    }
    // The outer scope is the fragment's, but the inner block follows the view's lifecycle, so
    // collecting stops when the view is destroyed.
    lifecycleScope.launchWhenCreated {
      // Collection runs only while the view is at least STARTED; it is cancelled on stop and
      // restarts on the next start, so a hidden view is never updated.
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.guide.collect(FragmentFlowCollector(this@GuideViewFragment, 15))
      }
    }
  }
}
