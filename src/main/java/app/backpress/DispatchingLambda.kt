package app.backpress

import android.database.sqlite.SQLiteOpenHelper
import android.view.LayoutInflater
import android.widget.ProgressBar
import androidx.room.RoomDatabase
import api.ServiceBuilder
import bitmapview.BitmapFragment
import categoryactions.CategoryActions
import categorylist.CategoryAdapter
import app.checklist2.ChecklistAdapter
import app.hazard.clips.ClipsListActions
import converter.JsonConverterFactory
import dbhelper.DatabaseHelper
import flaggedlist.FlaggedQuestionsAdapter
import graphics.BitmapScaler
import hazard.result.adapter.HazardResultAdapter
import holder.ReferenceHolder
import http.Url
import http.UrlBuilder
import java.io.File
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy
import java.util.ArrayDeque
import java.util.Collections
import java.util.Date
import java.util.Objects
import java.util.concurrent.Executor
import json.JsonConfig
import proxy.ServiceInvocationHandler
import app.checklist3.ChecklistReportCallback
import reportlist.AccidentReportChecklistAdapter
import rest.BuiltInConverterFactory
import rest.GraphResponseCallback
import rest.PlatformDefaults
import eldatix.EldaTixAdapter
import runnables.DispatchingRunnable
import service.ApiService
import shareactions.AndroidHazardShareActions
import shareadapter.AndroidHazardShareAdapter
import ui.eldatix.category.RoadSignCategoryAdapter
import statement.SharedStatement
import support.Utils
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
     * Every branch casts target, so a kind paired with the wrong target type throws
     * ClassCastException; any kind above 21 takes the else branch and expects a HazardVideoPlayer.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (target as BaseComponentActivity).reportFullyDrawn()
            null
        }
        1 -> {
            val statement = target as SharedStatement
            val sql = statement.createQuery()
            val database = statement.database as RoomDatabase
            // These checks run before the statement is compiled against the writable database, so
            // a disallowed caller fails before the database is touched.
            database.assertNotMainThread()
            database.assertNotSuspendingTransaction()
            database.openHelper.writableDatabase.compileStatement(sql)
        }
        2 -> {
            // failWith never returns normally
            Utils.failWith(target)
            throw NullPointerException()
        }
        3 -> {
            val databaseHelper = target as DatabaseHelper
            val helper: SQLiteOpenHelper
            // The no-backup directory is used only when the database has a name; a null name takes
            // the other branch and is passed through unchanged.
            if (databaseHelper.name != null && databaseHelper.useNoBackupDirectory) {
                // Files under noBackupFilesDir are left out of Android automatic backup.
                val file = File(databaseHelper.context.noBackupFilesDir, databaseHelper.name)
                helper = androidx.sqlite.db.framework.a_2(
                    databaseHelper.context,
                    file.absolutePath,
                    ReferenceHolder(null, 13),
                    databaseHelper.callback,
                    databaseHelper.allowDataLossOnRecovery
                )
            } else {
                helper = androidx.sqlite.db.framework.a_2(
                    databaseHelper.context,
                    databaseHelper.name,
                    ReferenceHolder(null, 13),
                    databaseHelper.callback,
                    databaseHelper.allowDataLossOnRecovery
                )
            }
            // Write-ahead logging is set after construction, the same way in both branches.
            helper.setWriteAheadLoggingEnabled(databaseHelper.writeAheadLoggingEnabled)
            helper
        }
        4 -> target
        5 -> {
            // Builds the REST client and returns a proxy implementing ApiService.
            val repo = target as BreakdownRepo
            val builder = ServiceBuilder()
            builder.converterFactories = ArrayList<Any?>()
            builder.callAdapterFactories = ArrayList<Any?>()

            val urlBuilder = UrlBuilder()
            urlBuilder.parse(null, "https://uat-services.example/AdobeAPI/")
            val baseUrl = urlBuilder.build()
            val pathSegments = baseUrl.pathSegments
            // A URL ending in "/" has an empty last path segment; any other last segment fails
            // here, before any client state is built.
            if ("" != pathSegments[pathSegments.size - 1]) {
                throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
            }
            builder.baseUrl = baseUrl

            (builder.converterFactories as MutableList<Any?>).add(JsonConverterFactory(JsonConfig()))

            // Throws NullPointerException with "client == null" when the repo has no client.
            val client = repo.client
            Objects.requireNonNull(client, "client == null")
            builder.callFactory = client

            if (builder.baseUrl == null) {
                throw IllegalStateException("Base URL required.")
            }

            val executor = builder.callbackExecutor as Executor?
            val httpExecutor = executor ?: PlatformDefaults.callbackExecutor

            val platform = PlatformDefaults.builtIns

            // Copies the builder's list so adding the defaults leaves the builder untouched;
            // configured adapter factories stay ahead of the defaults.
            val callAdapterFactories = ArrayList(builder.callAdapterFactories as List<*>)
            val defaultCallAdapterFactories = platform.defaultCallAdapterFactories(httpExecutor)
            callAdapterFactories.addAll(defaultCallAdapterFactories)

            val defaultConverterFactories = platform.defaultConverterFactories()
            // Capacity is the exact final size: one built-in, then the configured factories, then
            // the platform defaults, e.g. 1 configured + 1 + 2 defaults = 4.
            val converterFactories = ArrayList<Any?>(
                (builder.converterFactories as List<*>).size + 1 + defaultConverterFactories.size
            )
            // Order is kept: the built-in converter comes before the configured JSON factory,
            // which comes before the platform defaults.
            converterFactories.add(BuiltInConverterFactory(0))
            converterFactories.addAll(builder.converterFactories as List<*>)
            converterFactories.addAll(defaultConverterFactories)

            val url = builder.baseUrl as Url
            val unmodifiableConverterFactories = Collections.unmodifiableList(converterFactories)
            val unmodifiableCallAdapterFactories = Collections.unmodifiableList(callAdapterFactories)
            defaultCallAdapterFactories.size
            val validateEagerly = builder.validateEagerly

            val sr = GraphResponseCallback(
                client,
                url,
                unmodifiableConverterFactories,
                unmodifiableCallAdapterFactories,
                validateEagerly,
            )

            val cl = ApiService::class.java
            if (!cl.isInterface) {
                throw IllegalArgumentException("API declarations must be interfaces.")
            }

            val queue = ArrayDeque<Class<*>>(1)

            queue.add(cl)

            // Breadth-first walk over ApiService and all its super-interfaces; a type parameter
            // anywhere in the hierarchy is rejected, and the message names the root interface when
            // the offender is an ancestor.
            while (!queue.isEmpty()) {
                val q = queue.removeFirst()
                if (q.typeParameters.size != 0) {
                    val problems = StringBuilder("Type parameters are unsupported on ")
                    problems.append(q.name)
                    if (q != cl) {
                        problems.append(" which is an interface of ")
                        problems.append(cl.name)
                    }
                    throw IllegalArgumentException(problems.toString())
                }

                Collections.addAll(
                    queue,
                    *q.interfaces
                )
            }

            // When eager, each declared method other than default, static or synthetic ones is
            // loaded now, so a bad declaration throws while the service is built rather than on
            // its first call.
            if (sr.validateEagerly) {
                val platform2 = PlatformDefaults.reflection
                for (method in cl.declaredMethods) {
                    if (!platform2.isDefaultMethod(method)
                        && !Modifier.isStatic(method.modifiers)
                        && !method.isSynthetic
                    ) {
                        sr.loadServiceMethod(cl, method)
                    }
                }
            }

            // Calls on the returned ApiService all go through ServiceInvocationHandler, which
            // holds sr.
            Proxy.newProxyInstance(
                cl.classLoader, arrayOf<Class<*>>(cl),
                ServiceInvocationHandler(sr)
            ) as ApiService
        }
        6 -> (target as AVideoDownloadManagerViewModel).downloadState().value
        7 -> {
            val fragment = target as HazardExamResultFragment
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
            // The adapter is filled with the static checklist items before it is returned.
            adapter.submitItems(ChecklistFragment.checklistItems)
            adapter
        }
        12 -> {
            val fragment = target as ChecklistAccidentReportFragment
            AccidentReportChecklistAdapter(
                LayoutInflater.from(fragment.requireActivity()),
                ChecklistReportCallback(fragment, 1),
            )
        }
        13 -> {
            val fragment = target as AccidentReportFormFragment
            val directory = File(fragment.requireContext().filesDir, "photos")
            // mkdirs does nothing when "photos" already exists.
            directory.mkdirs()
            // The name is epoch seconds, e.g. 1700000000123 ms / 1000 gives IMG_1700000000, so two
            // calls within one second get the same name.
            val file = File(directory, "IMG_" + Date().time / 1000)
            // createNewFile returns false without failing when the file already exists, so the
            // same File is still returned.
            file.createNewFile()
            file
        }
        14 -> {
            val fragment = target as EldaTixFragment
            EldaTixAdapter(fragment.layoutInflater, fragment)
        }
        15 -> {
            val fragment = target as EldaTixCategoryFragment
            RoadSignCategoryAdapter(LayoutInflater.from(fragment.requireContext()))
        }
        16 -> {
            val fragment = target as BitmapFragment
            val context = fragment.requireContext()
            val drawable = context.getDrawable(2131231379)!!
            BitmapScaler.toBitmap(drawable, 0, 0, 7)
        }
        17 -> {
            val fragment = target as TestResultShareDialogFragment
            AndroidHazardShareAdapter(
                fragment.layoutInflater,
                AndroidHazardShareActions(fragment, 18),
            )
        }
        18 -> {
            val videoPlayer = target as TheoryVideoPlayer
            val progressBar = videoPlayer.binding.progress as ProgressBar
            // Duration and position are truncated to Int so max and progress share one unit.
            progressBar.max = videoPlayer.player.getDuration().toInt()
            progressBar.progress = videoPlayer.player.getCurrentPosition().toInt()
            // Schedules the next progress update 250 ms later.
            videoPlayer.handler.postDelayed(DispatchingRunnable(0, videoPlayer.updateRunnable), 250L)
            Unit
        }
        19 -> {
            (target as StartExamFragment).startExam()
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
            // A null selection fails this cast; types with no branch of their own fall back to
            // alertness and attitude.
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
            val videoPlayer = target as HazardVideoPlayer
            val progressBar = videoPlayer.binding.progress as ProgressBar
            val player = videoPlayer.player
            progressBar.max = player.getDuration().toInt()
            progressBar.progress = player.getCurrentPosition().toInt()
            // Schedules the next progress update 150 ms later.
            videoPlayer.handler.postDelayed(DispatchingRunnable(3, videoPlayer.updateRunnable), 150L)
            Unit
        }
    }
}
