/*
 * Dispatches one click to one of twenty branches chosen by the integer id: branches 0 to 18 plus a
 * catch-all else. Each branch casts obj1 and obj2 to the types it expects and forwards the click
 * to a fragment, view holder, view or choice container. Only the place that builds the listener
 * decides which id goes with which pair of objects, so a mismatched pair throws ClassCastException
 * when the view is tapped, not when the listener is created. The branches that launch an outside
 * activity wrap the launch in runCatching, so a failed launch is dropped silently. The hazard
 * video branch also records touch markers.
 */
package breakdown.form

import android.content.Intent
import android.net.Uri
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.breakdown.MenuItem
import app.databinding.ChecklistEmergencyBinding
import app.databinding.HazardIntroductionBinding
import app.databinding.HazardVideoPlayerBinding
import app.databinding.TutorialBinding
import app.exam.models.AccidentReportRecord
import app.exam.models.HazardExamVideoResult
import app.exam.models.Question
import app.hazard.clips.HazardClipWrap
import app.hazard.ui.HazardViewHolder
import app.rules.nav.RuleTopicUiWithProgress
import app.share.ShareOption
import app.ui.MenuItemView
import accidentreport.photos.PhotoViewHolder
import data.model.Guide
import data.model.EldaTixCategory
import hazard.HazardCategoryWithProgress
import hazard.result.adapter.HazardResultViewHolder
import history.adapter.HistoryViewHolder
import rules.topics.TopicViewHolder
import vehicles.VehicleViewHolder
import eldatix.categories.CategoryViewHolder
import tutorialui.BaseStepFragment
import ui.icons.IconViewHolder
import ui.imagelist.ImageViewHolder
import ui.progress.ProgressViewHolder
import uk.syroza.db.pojo.VehicleType
import uk.syroza.ui.breakdown.data.FillBreakdownDataFragment
import uk.syroza.ui.hazard.practice.introduction.HazardIntroductionFragment
import uk.syroza.ui.main.checklist.emergency.ChecklistEmergencyFragment
import uk.syroza.ui.theory.common.test.SingleQuestionFragment
import uk.syroza.ui.tutorial.TutorialFragment
import uk.syroza.ui.widget.hazard.HazardVideoPlayer
import uk.syroza.ui.widget.theory.GraphicChoicesContainer
import uk.syroza.ui.widget.theory.TextChoicesContainer

/**
 * Click listener shared by several screens: [id] picks the action,
 * [obj1] and [obj2] are the objects it works on.
 */
class ActionClickListener(
    private val id: Int,
    private val obj1: Any?,
    private val obj2: Any?
) : View.OnClickListener {

    /**
     * The view argument is dereferenced only in branch 13, so every other branch works even when
     * it is called with a null view.
     */
    override fun onClick(view: View?) {
        when (id) {
            // Branch 0 never reads obj1. requireActivity throws if the fragment is detached, and
            // startActivity throws if no app can handle the link; runCatching swallows both.
            0 -> {
                val fragment = obj2 as FillBreakdownDataFragment
                runCatching {
                    fragment.requireActivity().startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://breakdown-cover.example/legal-information/privacy-policy")
                        )
                    )
                }
            }
            // Only the share option's id reaches the holder's clickListener, not the option
            // itself.
            1 -> {
                (obj2 as ShareOption).let {
                    (obj1 as ImageViewHolder).clickListener(it.id)
                }
            }
            2 -> {
                (obj2 as HazardExamVideoResult).let {
                    (obj1 as HazardResultViewHolder).onClick(it)
                }
            }
            3 -> {
                (obj2 as HazardClipWrap).let {
                    (obj1 as HazardViewHolder).onClick(it)
                }
            }
            // The binding goes first and the fragment second; swapping them fails the casts.
            4 -> {
               HazardIntroductionFragment.markCompleted(
                   obj1 as HazardIntroductionBinding,
                   obj2 as HazardIntroductionFragment
               )
            }
            5 -> {
                (obj2 as HazardCategoryWithProgress).let {
                    (obj1 as ProgressViewHolder).onClickListener(it)
                }
            }
            // The URL comes from the MenuItem in obj1 and the context from the view in obj2. A
            // malformed or unhandled URL fails quietly inside runCatching.
            6 -> {
                val item = obj1 as MenuItem
                (obj2 as MenuItemView).let {
                    runCatching {
                        it.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.url)))
                    }
                }
            }
            // Branches 7 and 8 both call dialNumber but swap roles. Here the fragment is obj1 and
            // the number is read from the binding's taxiPhone field in obj2.
            7 -> {
                (obj2 as ChecklistEmergencyBinding).let {
                    (obj1 as ChecklistEmergencyFragment).dialNumber(
                        it.taxiPhone.text.toString())
                }
            }
            // Here the layout is obj1 and the fragment obj2. The number is taken from the layout's
            // first child, which must be a TextView or the cast throws.
            8 -> {
                (obj1 as LinearLayoutCompat).let {
                    (obj2 as ChecklistEmergencyFragment).dialNumber(
                        (it.getChildAt(0) as TextView).text.toString())
                }
            }
            9 -> {
                (obj2 as AccidentReportRecord).let {
                    (obj1 as HistoryViewHolder).onItemClickListener(it.id)
                }
            }
            // The photo is identified for removal only by its Uri.
            10 -> {
                (obj2 as Uri).let {
                    (obj1 as PhotoViewHolder).listener.removePhoto(it)
                }
            }
            11 -> {
                (obj2 as Guide).let {
                    (obj1 as IconViewHolder).callbacks.navigateToGuide(it)
                }
            }
            12 -> {
                (obj2 as RuleTopicUiWithProgress).let {
                    (obj1 as TopicViewHolder).listener.onTopicClicked(it)
                }
            }
            // view!! throws if the click arrives without a view. FLAG_IGNORE_GLOBAL_SETTING makes
            // the feedback play even when system haptics are turned off, and it plays before the
            // selection callback runs.
            13 -> {
                val holder = obj1 as VehicleViewHolder
                (obj2 as VehicleType).let {
                    view!!.performHapticFeedback(
                        HapticFeedbackConstants.VIRTUAL_KEY,
                        HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                    )
                    holder.listener.onVehicleTypeSelected(it)
                }
            }
            14 -> {
                (obj2 as EldaTixCategory).let {
                    (obj1 as CategoryViewHolder).fragment.navigateToPurchase(it)
                }
            }
            15 -> {
                (obj1 as SingleQuestionFragment).showFeedbackDialog(obj2 as Question)
            }
            // The child fragment is looked up by the tag "f" plus the current page index, so page
            // 2 looks up "f2". The safe cast means a missing fragment, or one that is not a
            // BaseStepFragment, is skipped without error.
            16 -> {
                (obj1 as TutorialFragment).let {
                    (obj2 as TutorialBinding).let { binding ->
                        val fragment = it.childFragmentManager
                            .findFragmentByTag("f" + binding.viewPager.currentItem)

                        (fragment as? BaseStepFragment)?.onPageSelected()
                    }
                }
            }
            17 ->
                (obj1 as HazardVideoPlayer).let {
                    val binding = obj2 as HazardVideoPlayerBinding
                    if (it.touchEnabled) {
                        // A touch is recorded only while touchEnabled is true. The player position
                        // is in milliseconds. touchPositions stores seconds, so 12500 becomes
                        // 12.5. The marker strip stores a fraction of the clip's duration, so
                        // 12500 out of 50000 becomes 0.25, and invalidate redraws the strip with
                        // the new marker.
                        it.player.currentPosition.toFloat().let { time ->
                            it.touchPositions.add(time / 1000f)
                            binding.markerStrip.run {
                                markerPositions.add(time / it.player.duration)
                                invalidate()
                            }
                        }
                    }
                }
            // In branches 18 and else, the clicked choice is the key of the map entry in obj2. If
            // no choiceListener is set, the click is ignored.
            18 -> {
                val container = obj1 as GraphicChoicesContainer
                (obj2 as Map.Entry<*, *>).let {
                    container.choiceListener?.invoke(it.key as uk.syroza.db.pojo.Choice)
                }
            }
            else -> {
                // The else branch catches every id outside 0 to 18, negatives included, and always
                // expects a TextChoicesContainer.
                val container = obj1 as TextChoicesContainer
                (obj2 as Map.Entry<*, *>).let {
                    container.choiceListener?.invoke(it.key as uk.syroza.db.pojo.Choice)
                }
            }
        }
    }
}
