/*
 * Bundles many small deferred actions into one Function0 class: each instance pairs a target
 * object with an integer kind, and invoke casts the target to the type that kind expects and runs
 * only that branch. A branch either performs a side effect and returns null or Unit, returns a
 * value read from the target, or builds a new object such as a list adapter, a photo file, a
 * bitmap or a topic array. If a kind is paired with a target of another type, the cast throws
 * ClassCastException. Kinds with no branch of their own, such as 3 or anything above 21, fall
 * through to the hazard video player branch.
 */
package app.backpress

import android.database.sqlite.SQLiteOpenHelper
import androidx.activity.ComponentActivity
import android.view.LayoutInflater
import android.widget.ProgressBar
import androidx.room.RoomDatabase
import bitmapview.BitmapFragment
import categoryactions.CategoryActions
import categorylist.CategoryAdapter
import app.checklist2.ChecklistAdapter
import app.hazard.clips.ClipsListActions
import adapters.FlaggedQuestionsAdapter
import graphics.BitmapScaler
import hazard.result.adapter.HazardResultAdapter
import java.io.File
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy
import java.util.ArrayDeque
import java.util.Collections
import java.util.Date
import java.util.Objects
import java.util.concurrent.Executor
import app.checklist3.ChecklistReportCallback
import reportlist.AccidentReportChecklistAdapter
import eldatix.EldaTixAdapter
import playback.DispatchingRunnable
import app.database.ActionHandler
import ui.imagelist.ImageListAdapter
import ui.eldatix.category.RoadSignCategoryAdapter
import androidx.room.SharedSQLiteStatement
import app.hazard.ui.HazardThumbnailAdapter
import uk.syroza.db.pojo.TopicEnum
import uk.syroza.db.pojo.VehicleType
import uk.syroza.repo.BreakdownRepo
import uk.syroza.ui.common.video.download.AVideoDownloadManagerViewModel
import uk.syroza.ui.hazard.exam.result.ExamResultCallback
import uk.syroza.ui.hazard.exam.result.HazardExamResultFragment
import uk.syroza.ui.hazard.exam.start.StartHazardExamFragment
import uk.syroza.ui.hazard.practice.clips.list.PracticeHazardClipsListFragment
import uk.syroza.ui.hazard.practice.licensed.DvsaLicensedCategoriesListFragment
import uk.syroza.ui.main.checklist.ChecklistFragment
import uk.syroza.ui.main.checklist.report.ChecklistAccidentReportFragment
import uk.syroza.ui.main.checklist.report.create.AccidentReportFormFragment
import uk.syroza.ui.main.road_signs.EldaTixFragment
import uk.syroza.ui.main.road_signs.category.EldaTixCategoryFragment
import uk.syroza.ui.theory.common.test.result.TestResultShareDialogFragment
import uk.syroza.ui.theory.common.test.widget.TheoryVideoPlayer
import uk.syroza.ui.theory.exam.start.StartExamFragment
import uk.syroza.ui.theory.practice.flagged.FlaggedQuestionsListFragment
import uk.syroza.ui.theory.practice.flagged.UnflagClickHandler
import uk.syroza.ui.theory.practice.topics.PracticeTopicsFragment
import uk.syroza.ui.widget.hazard.HazardVideoPlayer

/**
 * [Function0] whose work is selected by [kind]; every branch acts on [target].
 */
class DispatchingLambda(@JvmField val target: Any, @JvmField val kind: Int) : Function0<Any?> {

    /**
     * The branch runs again on every call, so kinds that build adapters or files return a new
     * object each time.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (target as ComponentActivity).reportFullyDrawn()
            // Returns null, where the other side-effect branches return Unit.
            null
        }
        1 -> {
            // Room's shared statement compiles its query against the writable database, after its
            // main-thread and transaction checks.
            (target as SharedSQLiteStatement).acquire()
        }
        2 -> {
            // error never returns normally
            error(target)
        }
        // Returns the target unchanged, so the lambda acts as a fixed supplier.
        4 -> target
        5 -> {
            (target as BreakdownRepo).emailService()
        }
        // Returns the state's value as it is at call time; later updates do not change this
        // result.
        6 -> (target as AVideoDownloadManagerViewModel).downloadState().value
        7 -> {
            val fragment = target as HazardExamResultFragment
            // requireContext throws IllegalStateException if the fragment is not attached when
            // this runs, and the same holds for the other adapter branches that call
            // requireContext or requireActivity.
            HazardResultAdapter(
                LayoutInflater.from(fragment.requireContext()),
                ExamResultCallback(fragment, 1),
            )
        }
        8 -> {
            (target as StartHazardExamFragment).resultLauncher.launch(Unit)
            Unit
        }
        9 -> {
            val fragment = target as PracticeHazardClipsListFragment
            HazardThumbnailAdapter(
                LayoutInflater.from(fragment.requireContext()),
                ClipsListActions(fragment, 3),
            )
        }
        10 -> {
            val fragment = target as DvsaLicensedCategoriesListFragment
            CategoryAdapter(
                LayoutInflater.from(fragment.requireContext()),
                CategoryActions(fragment, 2),
            )
        }
        11 -> {
            val fragment = target as ChecklistFragment
            val adapter = ChecklistAdapter(fragment)
            // Items from the class-level list are submitted before the adapter is returned, so it
            // is populated on first use.
            adapter.submitItems(ChecklistFragment.checklistItems)
            adapter
        }
        12 -> {
            val fragment = target as ChecklistAccidentReportFragment
            // The inflater comes from the activity rather than from the fragment's context.
            AccidentReportChecklistAdapter(
                LayoutInflater.from(fragment.requireActivity()),
                ChecklistReportCallback(fragment, 1),
            )
        }
        13 -> {
            val fragment = target as AccidentReportFormFragment
            // mkdirs returns false without failing when the folder already exists; if the folder
            // cannot be created, createNewFile below throws IOException.
            val directory = File(fragment.requireContext().filesDir, "photos")
            directory.mkdirs()
            // The base name is epoch seconds, e.g. 1700000000123 ms / 1000 gives IMG_1700000000, so
            // two calls within one second share the same base name.
            val name = "IMG_" + Date().time / 1000
            var file = File(directory, name)
            var suffix = 1
            // createNewFile returns false without failing when the file already exists, so a
            // numbered name is tried next until a new file is created.
            while (!file.createNewFile()) {
                // The suffix increases after use, so the first retry is _1. For example, if
                // IMG_1700000000 and IMG_1700000000_1 exist, the loop creates IMG_1700000000_2.
                file = File(directory, name + "_" + suffix++)
            }
            // Returns a newly created empty file on disk, not just a path.
            file
        }
        14 -> {
            val fragment = target as EldaTixFragment
            EldaTixAdapter(fragment.layoutInflater, fragment)
        }
        15 -> {
            val fragment = target as EldaTixCategoryFragment
            // The adapter passes each scrolled-to value back to the fragment through this lambda,
            // which keeps a reference to the fragment.
            adapters.RoadSignsCategoryAdapter { fragment.onScrolledTo(it) }
        }
        16 -> {
            val fragment = target as BitmapFragment
            val context = fragment.requireContext()
            // The !! turns a null drawable into a NullPointerException.
            val drawable = context.getDrawable(2131231379)!!
            BitmapScaler.toBitmap(drawable, 0, 0, 7)
        }
        17 -> {
            val fragment = target as TestResultShareDialogFragment
            ImageListAdapter(
                fragment.layoutInflater,
                ActionHandler(fragment, 18),
            )
        }
        18 -> {
            val videoPlayer = target as TheoryVideoPlayer
            val progressBar = videoPlayer.binding.progressBar as ProgressBar
            // max is set before progress because ProgressBar clamps progress to its current max,
            // and a stale max could clip the position.
            progressBar.max = videoPlayer.player.getDuration().toInt()
            progressBar.progress = videoPlayer.player.getCurrentPosition().toInt()
            // Queues actionRunnable, wrapped in a DispatchingRunnable, 250 ms later on the main
            // handler. Earlier posts are not cancelled here.
            videoPlayer.mainHandler.postDelayed(DispatchingRunnable(0, videoPlayer.actionRunnable), 250L)
            Unit
        }
        19 -> {
            (target as StartExamFragment).navigateToExam()
            Unit
        }
        20 -> {
            val fragment = target as FlaggedQuestionsListFragment
            FlaggedQuestionsAdapter(
                LayoutInflater.from(fragment.requireActivity()),
                UnflagClickHandler(fragment),
            )
        }
        21 -> {
            val fragment = target as PracticeTopicsFragment
            // The cast throws if the held value is not a VehicleType. Any constant not listed
            // below takes the else branch and gets the same pair as CAR.
            when (fragment.selectedVehicleType.get() as VehicleType) {
                VehicleType.CAR -> arrayOf(
                    TopicEnum.ALERTNESS,
                    TopicEnum.ATTITUDE,
                )
                VehicleType.BIKE -> arrayOf(
                    TopicEnum.ALERTNESS,
                    TopicEnum.ATTITUDE,
                )
                VehicleType.LGV -> arrayOf(TopicEnum.VEHICLE_WEIGHTS_AND_DIMENSIONS)
                VehicleType.PCV -> arrayOf(TopicEnum.VEHICLE_WEIGHTS_AND_DIMENSIONS)
                VehicleType.ADI -> arrayOf(TopicEnum.BAND_1)
                else -> arrayOf(
                    TopicEnum.ALERTNESS,
                    TopicEnum.ATTITUDE,
                )
            }
        }
        else -> {
            // Performs the same progress update as kind 18 for the hazard player, with its own
            // handler and runnable and a 150 ms delay. max is again set before progress.
            val videoPlayer = target as HazardVideoPlayer
            val progressBar = videoPlayer.binding.progress as ProgressBar
            val player = videoPlayer.player
            progressBar.max = player.getDuration().toInt()
            progressBar.progress = player.getCurrentPosition().toInt()
            videoPlayer.handler.postDelayed(DispatchingRunnable(3, videoPlayer.updateRunnable), 150L)
            Unit
        }
    }
}
