/*
 * Reacts to the upload response for a batch of reports by deleting every listed report file, but
 * only when the response carries no error and its JSON has "success" set to true. Type 0, the one
 * AnrReportSender passes, runs under CrashShield and hands other throwables to it; any other type
 * runs the same check unshielded. A JSONException, such as a missing "success" key, is swallowed
 * and the files stay on disk.
 */
package com.raltevo.android.vhbuildertools.anrreport

import com.raltevo.android.vhbuildertools.crashshield.CrashShield
import com.raltevo.android.vhbuildertools.monitoring.CrashReport
import com.raltevo.android.vhbuildertools.monitoring.CrashReportUtils
import com.raltevo.android.vhbuildertools.requests.RequestCallback
import com.raltevo.android.vhbuildertools.requests.ServerResponse
import org.json.JSONException

internal class AnrReportCallback(
    private val validReports: List<CrashReport>,
    private val reportType: Int,
) : RequestCallback {
    override fun onCompleted(response: ServerResponse) {
        when (reportType) {
            0 -> {
                if (CrashShield.isShielded(AnrReportSender::class.java)) return
                try {
                    val error = response.error
                    // A null json makes the comparison null == true, so success is false.
                    val success = error == null && response.json?.getBoolean("success") == true
                    if (success) {
                        validReports.forEach { CrashReportUtils.deleteReportFile(it.file) }
                    }
                } catch (e: JSONException) {
                } catch (t: Throwable) {
                    CrashShield.trackCrash(AnrReportSender::class.java, t)
                }
            }

            else -> {
                try {
                    val error = response.error
                    val success = error == null && response.json?.getBoolean("success") == true
                    if (success) {
                        validReports.forEach { CrashReportUtils.deleteReportFile(it.file) }
                    }
                } catch (e: JSONException) {
                }
            }

        }
    }
}
