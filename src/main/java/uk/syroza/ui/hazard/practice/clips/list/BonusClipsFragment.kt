/*
 * Shows the bonus clips list on top of BaseClipsListFragment, supplying its recycler, its toolbar
 * and a category built from BONUS_CLIPS with a null second argument. Once the view is created, it
 * combines the two injected Boolean preferences and writes the inverse of their OR into
 * clipsLocked while the view is at least STARTED. Tapping the button, or tapping a clip whose
 * locked flag is set, opens the share dialog. Other clips go to the base class's click handling.
 */
package uk.syroza.ui.hazard.practice.clips.list

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.fredporciuncula.flow.preferences.Preference
import hazardclips.BaseClipsListFragment
import app.hazard.clips.HazardClipWrap
import highlight.highlight
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.io.setSystemBarsLight
import uk.syroza.R
import uk.syroza.data.HazardClipCategory
import app.databinding.FragmentBonusClipsBinding
import uk.syroza.db.pojo.HazardMainCategory
import uk.syroza.ui.common.dialog.share.ShareDialogFragment
import uk.syroza.ui.main.common.ToolbarWithPercentage
import app.delegate.viewbinding.viewBindingOf

class BonusClipsFragment : BaseClipsListFragment(R.layout.fragment_bonus_clips, 0) {

  @Inject
  lateinit var isUserShared: Preference<Boolean>

  @Inject
  lateinit var isPremiumPurchased: Preference<Boolean>

  val binding by viewBindingOf(FragmentBonusClipsBinding::bind)

  override fun onResume() {
    super.onResume()
    // This runs in onResume rather than onViewCreated, so the light system bars are set again each
    // time the fragment resumes.
    requireActivity().setSystemBarsLight(true)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    with(binding){
      toolbar.highlight()
      viewLifecycleOwner.lifecycleScope.launch {
        // Restarts collection on each STARTED and cancels it on stop; the casts below throw if the
        // injected Preference is not a Preference<Boolean>.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
          // Bonus clips open up once the user has shared the app or bought premium
          (isUserShared as Preference<Boolean>).asFlow()
            .combine((isPremiumPurchased as Preference<Boolean>).asFlow()) {
               // combine emits again when either preference emits and uses the latest value of
               // both. For example, shared=false and purchased=true gives true, so clipsLocked
               // becomes false.
               isShared, isPurchased ->
              isShared.or(isPurchased)
            }.collect { locked ->
              clipsLocked.value = !locked
            }
        }
      }


      button.setOnClickListener {
        ShareDialogFragment.show(childFragmentManager, "hazard list")
      }
    }
  }

  override fun getRecyclerView(): RecyclerView {
    return  binding.recycler
  }

  override fun getCategory(): HazardClipCategory =
      HazardClipCategory(HazardMainCategory.BONUS_CLIPS, null)

  override fun getToolbar(): ToolbarWithPercentage =
      binding.toolbar

  override fun onClipClick(clip: HazardClipWrap) {
    // Locked clips never reach super.onClipClick. They open the same share dialog as the button,
    // with the same tag.
    if (clip.locked) {
      ShareDialogFragment.show(childFragmentManager, "hazard list")
    } else {
      super.onClipClick(clip)
    }
  }

}
