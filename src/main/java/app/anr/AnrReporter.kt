/*
 * Watches for this app's own processes being reported as not responding and saves an ANR report
 * for each new main-thread stack. checkAnr reads the ActivityManager error-state list and keeps
 * entries marked NOT_RESPONDING whose uid matches appUid. For each one it turns the main looper
 * thread's stack into a JSON array string. It saves a report only when that string differs from
 * lastStackTrace and CommonUtils.isSuspicious accepts the thread.
 */
package app.anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import app.instrument.CrashGuard
import app.util.BindingUtils
import app.util.CommonUtils
import com.appsflyer.internal.p_2
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import org.json.JSONArray

object AnrReporter {
    @JvmField
    val appUid: Int = Process.myUid()

    @JvmField
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    @JvmField
    var lastStackTrace = ""

    @JvmField
    val throttle = p_2(15)

    @JvmStatic
    fun checkAnr(manager: ActivityManager?) {
        if (CrashGuard.isDisabled(AnrReporter::class.java)) {
            return
        }
        // A null manager or a null error-state list ends the safe-call chain, so nothing is
        // checked or saved.
        try {
            // Only this app's processes that are currently not responding
            manager
                ?.processesInErrorState
                ?.filter { it.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && it.uid == appUid }
                ?.forEach {
                    val mainThread = Looper.getMainLooper().thread
                    val json = JSONArray(mainThread.stackTrace.map(StackTraceElement::toString))
                    val stackTraceJson = json.toString()
                    // Comparing against lastStackTrace keeps a thread stuck at the same stack from
                    // producing a report on every check; lastStackTrace is updated only when a
                    // report is saved.
                    if (stackTraceJson != lastStackTrace && CommonUtils.isSuspicious(mainThread)) {
                        lastStackTrace = stackTraceJson
                        BindingUtils.createAnrReport(it.shortMsg, stackTraceJson).save()
                    }
                }
        } catch (e: Throwable) {
            // Any failure in the check, the serialization or the save is passed to CrashGuard and
            // not rethrown.
            CrashGuard.handleThrowable(AnrReporter::class.java, e)
        }
    }
}
