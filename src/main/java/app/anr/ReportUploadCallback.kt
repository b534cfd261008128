/*
 * Handles the server's reply to a batch upload of error reports by deleting the local report files
 * once the server confirms success. The files are deleted only when the response has no error,
 * carries JSON and that JSON's "success" is true; in every other case they stay on disk. Both
 * branches behave the same way on success.
 */
package app.anr

import app.graph.ApiResponse
import app.graph.ResponseCallback
import app.instrument.CrashGuard
import app.report.ErrorReport
import app.util.CommonUtils
import org.json.JSONException

class ReportUploadCallback(
    @JvmField val kind: Int,
    @JvmField val validReports: List<ErrorReport>
) : ResponseCallback {

    override fun onResponse(response: ApiResponse) {
        // Kind 0 first checks the CrashGuard switch and sends unexpected throwables to CrashGuard;
        // any other kind skips the switch and lets non-JSON throwables propagate to the caller.
        when (kind) {
            0 -> {
                if (CrashGuard.isDisabled(ReportUploader::class.java)) {
                    return
                }

                try {
                    if (response.error == null) {
                        val jsonResult = response.json
                        // getBoolean throws JSONException when "success" is missing or not a
                        // boolean, which the empty catch below turns into keeping every file.
                        if (jsonResult != null && jsonResult.getBoolean("success")) {
                            // delete reports from valid array since we successfully logged them
                            for (report in validReports) {
                                CommonUtils.deleteReportFile(report.fileName)
                            }
                        }
                    }
                } catch (_: JSONException) {
                } catch (exception: Throwable) {
                    CrashGuard.handleThrowable(ReportUploader::class.java, exception)
                }
            }
            else -> {
                // Same success test as kind 0, but only JSONException is caught here.
                try {
                    if (response.error == null) {
                        val jsonResult = response.json
                        if (jsonResult != null && jsonResult.getBoolean("success")) {
                            // delete reports from valid array since we successfully logged them
                            for (report in validReports) {
                                CommonUtils.deleteReportFile(report.fileName)
                            }
                        }
                    }
                } catch (_: JSONException) {
                }
            }
        }
    }
}
