/*
 * Collects cached report files from the report directory, keeps those that pass isValid, sorts
 * them with ReportComparator(2) and uploads at most the first five as a JSON array under
 * "anr_reports". AnrReportCallback then deletes the report files once the server confirms success.
 * Nothing is read or sent while the class is shielded or JsonSetUtils.isDisabled() is true.
 */
package com.raltevo.android.vhbuildertools.anrreport

import com.raltevo.android.vhbuildertools.crashshield.CrashShield
import com.raltevo.android.vhbuildertools.utility.JsonSetUtils
import com.raltevo.android.vhbuildertools.utility.ReportFilenameFilter
import com.raltevo.android.vhbuildertools.sorting.ReportComparator
import com.raltevo.android.vhbuildertools.monitoring.CrashReport
import com.raltevo.android.vhbuildertools.monitoring.CrashReportUtils
import org.json.JSONArray
import java.util.concurrent.atomic.AtomicBoolean

internal object AnrReportSender {

    private val sendingFlag = AtomicBoolean(false)

    @JvmStatic
    fun sendCachedReports() {
        if (CrashShield.isShielded(AnrReportSender::class.java)) return
        try {
            if (JsonSetUtils.isDisabled()) {
                return
            }

            // A null directory yields an empty list, and uploadReports is still called with an
            // empty array.
            val directory = CrashReportUtils.reportDirectory()
            var unsorted: List<CrashReport> =
                directory?.listFiles(ReportFilenameFilter(4))
                    .orEmpty()
                    .mapTo(ArrayList()) { file -> CrashReport(file, null) }

            val reports = unsorted.filter { it.isValid() }.sortedWith(ReportComparator(2))
            val validReports = JSONArray()
            // With 8 valid reports, indices 0 to 4 are sent.
            for (i in 0 until minOf(reports.size, 5)) {
                validReports.put(reports[i])
            }
            CrashReportUtils.uploadReports(
                "anr_reports",
                validReports,
                AnrReportCallback(reports, 0)
            )
        } catch (t: Throwable) {
            CrashShield.trackCrash(AnrReportSender::class.java, t)
        }
    }
}
