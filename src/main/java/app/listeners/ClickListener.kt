/*
 * Turns a view click into one screen-specific action: the integer given with the target picks a
 * branch of onClick, and that branch casts the target to the type it expects and calls into it.
 * The branches navigate, dismiss dialogs, toggle widgets, open a page or log analytics events.
 * Longer branches are moved into private helpers.
 */
package app.listeners

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import app.checklist3.ChecklistNavDirections
import app.test.result.CongratulationsDialogFragment
import app.ui.CollapsibleInfoView
import accidentreport.camera.PhotoSourceListener
import callbacks.FragmentCallback
import app.databinding.ChecklistCreateBinding
import androidx.appcompat.app.AlertDialog
import navigation.NavigationHelper
import androidx.navigation.fragment.NavHostFragment
import photos.PhotoAdapter
import playback.DispatchingRunnable
import java.util.Calendar
import uk.syroza.db.pojo.TestDateRange
import uk.syroza.db.pojo.VehicleType
import uk.syroza.managers.NavRoot
import uk.syroza.ui.blog.BlogFragment
import uk.syroza.ui.blog.article.ArticleFragment
import uk.syroza.ui.common.dialog.DownloadsProgressDialogFragment
import uk.syroza.ui.common.dialog.share.ShareDialogFragment
import uk.syroza.ui.hazard.exam.start.StartHazardExamFragment
import uk.syroza.ui.hazard.practice.clips.list.BonusClipsFragment
import uk.syroza.ui.hazard.practice.clips.list.showDialog
import uk.syroza.ui.intro.Intro1Fragment
import uk.syroza.ui.intro.Intro2Fragment
import uk.syroza.ui.intro.widget.TestDueOptionWidget
import uk.syroza.ui.main.checklist.ChecklistFragment
import uk.syroza.ui.main.checklist.collision.ChecklistCollisionFragment
import uk.syroza.ui.main.checklist.common.AChecklistItemFragment
import uk.syroza.ui.main.checklist.common.widget.CollapsibleWidget
import uk.syroza.ui.main.checklist.report.ChecklistAccidentReportFragment
import uk.syroza.ui.main.checklist.report.create.widget.CollapsibleFrameLayout
import uk.syroza.ui.main.highway_code.rules_subtopic_view.RulesSubtopicViewFragment
import uk.syroza.ui.main.home.HomeFragment
import uk.syroza.ui.main.road_signs.category.EldaTixCategoryFragment
import uk.syroza.ui.main.statistics.StatisticsFragment
import uk.syroza.ui.theory.common.test.result.TestResultShareDialogFragment
import uk.syroza.ui.theory.common.test.result.TestResultsFragment
import uk.syroza.ui.theory.common.test.widget.TheoryVideoPlayer
import uk.syroza.ui.theory.exam.start.StartExamFragment
import uk.syroza.ui.theory.practice.SmartStudyExplanationFragment

// Shared click handler; the action number selects which screen's handler runs.
class ClickListener(
    val target: Any,
    val action: Int
) : View.OnClickListener {

    /**
     * Each branch casts target unchecked, so a mismatched action and target throws
     * ClassCastException only when the click arrives. The clicked view is used only by action 20.
     */
    override fun onClick(v: View?) {
        when (action) {
            // Action 1 has no branch, so it falls to the final else along with every other
            // unlisted number.
            0 -> {
                (target as Dialog).cancel()
            }
            2 -> {
                NavHostFragment.findNavController(target as BlogFragment).navigateUp()
            }
            3 -> {
                NavHostFragment.findNavController(target as ArticleFragment).navigateUp()
            }
            4 -> {
                (target as DownloadsProgressDialogFragment).dismissInternal(false, false)
            }
            5 -> {
                (target as ShareDialogFragment).dismiss()
            }
            6 -> {
                val fragment = target as StartHazardExamFragment
                // Without premium, this logs an event and goes to the same destination that action
                // 12 uses for non-premium users. With premium, the exam videos are checked first
                // and the follow-up is handed to FragmentCallback with code 8.
                if (!fragment.premiumPurchased.get()) {
                    fragment.viewModel.analyticsFunctions.logEvent("paywall_from_hazard_start_mock_exam", null)
                    NavigationHelper.navigateTo(2131361863, fragment)
                } else {
                    fragment.ensureVideosDownloaded(fragment.viewModel.examVideos, FragmentCallback(fragment, 8))
                }
            }
            7 -> {
                val fragment = target as BonusClipsFragment
                ShareDialogFragment.showDialog(fragment.childFragmentManager, "hazard list")
            }
            8 -> {
                val fragment = target as Intro1Fragment
                // The event is logged before navigating, and navigation passes no arguments,
                // options or extras.
                fragment.viewModelFactory.logEvent("first_intro_continue", null)
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(2131361878, null, null)
            }
            9 -> {
                saveTestDate(target as Intro2Fragment)
            }
            10 -> {
                (target as TestDueOptionWidget).toggle()
            }

            // An ACTION_VIEW intent leaves the choice of handling app to the system.
            11 -> {
                (target as ChecklistFragment).startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("https://www.motoring.example/drive/advice/learning-to-drive/?utm_medium=app&utm_source=app&utm_campaign=blog&cid=app-blog")
                    )
                )
            }
            12 -> {
                val fragment = target as ChecklistCollisionFragment
                // This is the same premium gate as action 6 with the branches swapped: premium
                // users go straight to their own destination, and others get the analytics event
                // and the shared destination.
                if (fragment.purchaseManager.premiumPurchased().get()) {
                    NavigationHelper.navigateTo(2131361854, fragment)
                } else {
                    fragment.analyticsFunctions.logEvent("paywall_from_select_accident_report", null)
                    NavigationHelper.navigateTo(2131361863, fragment)
                }
            }
            13 -> {
                NavHostFragment.findNavController(target as AChecklistItemFragment).navigateUp()
            }
            14 -> {
                CollapsibleInfoView.toggle(target as CollapsibleInfoView)
            }
            15 -> {
                CollapsibleWidget.onToggleClick(target as CollapsibleWidget)
            }
            16 -> {
                NavigationHelper.navigateWithDirections(target as ChecklistAccidentReportFragment, ChecklistNavDirections(0))
            }
            17 -> {
                // callOnClick runs whatever click listener valueText has, as if it were tapped; if
                // it has none, nothing happens.
                val viewBinding = target as ChecklistCreateBinding
                viewBinding.valueText.callOnClick()
            }
            18 -> {
                invokePhotoAdapter(target as PhotoAdapter)
            }
            19 -> collapsibleFrameToggle(target as CollapsibleFrameLayout)
            // Here the target is the action itself, a function taking the clicked view.
            20 -> setAction(target, v)
            21 -> NavHostFragment.findNavController(target as RulesSubtopicViewFragment).navigateUp()
            22 -> {
                val fragment = target as HomeFragment
                // The nav root is already set by the time the tab switch runs.
                fragment.viewModel.breakdownManager.navRoot = NavRoot.MAIN_SCREEN
                NavigationHelper.navigateToTab(fragment, 2131362607, 2131361977)
            }

            23 -> {
                NavHostFragment.findNavController(target as EldaTixCategoryFragment).navigateUp()
            }

            24 -> {
                // This uses the same tab container id as action 22 but a different destination,
                // and it sets no nav root.
                NavigationHelper.navigateToTab(target as StatisticsFragment, 2131362607, 2131361890)
            }
            25 -> {
                (target as CongratulationsDialogFragment).dismiss()
            }
            26 -> {
                val fragment = target as TestResultsFragment
                // The !! throws NullPointerException if the summary LiveData holds no value yet.
                val summary = fragment.viewModel.testSummaryLiveData.value!!
                TestResultShareDialogFragment.show(summary, fragment.childFragmentManager)
            }
            27 -> {
                val videoPlayer = target as TheoryVideoPlayer
                // Playback starts and the controls hide at once; actionRunnable, wrapped with code
                // 1, is posted to the main handler, so it runs on a later pass of the looper, not
                // inside this click.
                videoPlayer.player.setPlayWhenReady(true)
                videoPlayer.setControlsVisible(false)
                videoPlayer.mainHandler.post(DispatchingRunnable(1, videoPlayer.actionRunnable))
            }
            28 -> {
                val fragment = target as StartExamFragment
                // Only car exams wait for the clip videos; every other vehicle type navigates at
                // once.
                if (fragment.viewModel.selectedVehicleType.get() == VehicleType.CAR) {
                    fragment.runWhenVideosReady(fragment.viewModel.clips) { fragment.navigateToExam() }
                } else {
                    fragment.navigateToExam()
                }
            }
            else -> {
                (target as SmartStudyExplanationFragment).requireActivity().onBackPressed()
            }
        }
    }

    // Stores the chosen test date range, finishes the first run and moves on.
    private fun saveTestDate(fragment: Intro2Fragment) {
        // If several options are checked, the earliest in this list wins.
        val options = arrayOf(
            fragment.binding.firstOption,
            fragment.binding.secondOption,
            fragment.binding.thirdOption,
            fragment.binding.fourthOption
        )
        // A null selection, or any id besides the three listed, gives ONE_TWO_WEEKS; for example,
        // nothing checked stores ONE_TWO_WEEKS.
        val selected = options.firstOrNull { it.isChecked }
        val range = when (selected?.id) {
            2131362837 -> TestDateRange.THREE_FOUR_WEEKS
            2131362838 -> TestDateRange.ONE_TWO_MONTHS
            2131362839 -> TestDateRange.THREE_PLUS_MONTHS
            else -> TestDateRange.ONE_TWO_WEEKS
        }
        fragment.answerState.set(range)
        fragment.viewModel.setTestDate(range)
        // Background work is scheduled only for users without premium.
        if (!fragment.repository.premiumPurchased.get()) {
            fragment.analytics.scheduleWork()
        }
        fragment.answerStateSecond.set(false)
        // The current time in milliseconds is stored when the date is saved.
        fragment.answerStateThird.set(Calendar.getInstance().timeInMillis)
        // The event name follows range.ordinal, so it depends on TestDateRange's declaration
        // order; any ordinal of 3 or more logs test_date_3m.
        val event = when (range.ordinal) {
            0 -> "test_date_1-2w"
            1 -> "test_date_3-4w"
            2 -> "test_date_1-2m"
            else -> "test_date_3m"
        }
        fragment.viewModelFactory.logEvent(event, null)
        // Navigation comes last, after all state is stored and the event logged.
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(2131361880, null, null)
    }

    // Asks the user where the photo should come from.
    private fun invokePhotoAdapter(holder: PhotoAdapter) {
        // requireContext throws IllegalStateException if the picker's fragment is detached.
        val picker = holder.callbacks.fragment.picker
        // PhotoSourceListener gets the tapped position: 0 for Take Photo, 1 for Choose from
        // Library, 2 for Cancel. Reordering this array changes what each position means to it.
        val items: Array<CharSequence> = arrayOf("Take Photo", "Choose from Library", "Cancel")
        val builder = AlertDialog.Builder(picker.fragment.requireContext())
        val listener = PhotoSourceListener(picker, 0)
        builder.setItems(items, listener)
        builder.show()
    }

    /**
     * Generics are erased, so the cast checks only that target is a one-argument function; a wrong
     * parameter type fails inside the call.
     */
    private fun setAction(action: Any, v: View?) {
        (action as (View?) -> Unit).invoke(v)
    }

    private fun collapsibleFrameToggle(v: CollapsibleFrameLayout) {
        // Any state other than COLLAPSED collapses the frame, and both calls pass false.
        if (v.state == CollapsibleFrameLayout.Companion.State.COLLAPSED) {
            v.expand(false)
        } else {
            v.collapse(false)
        }
    }
}
