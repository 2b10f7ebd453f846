/*
 * Looks through the processes ActivityManager reports in an error state for a not-responding one
 * running under this app's uid, captures the main thread's stack as a JSON array string and saves
 * it as a CrashReport. lastStackTrace persists between calls so the same stack is not saved twice
 * in a row. CrashShield gates each call: a shielded class returns at once and any throwable goes
 * to trackCrash.
 */
package com.raltevo.android.vhbuildertools.anrreport

import android.app.ActivityManager
import android.os.Looper
import com.appsflyer.internal.t
import com.raltevo.android.vhbuildertools.crashshield.CrashShield
import com.raltevo.android.vhbuildertools.monitoring.CrashReport
import com.raltevo.android.vhbuildertools.monitoring.CrashReportUtils
import org.json.JSONArray
import java.util.concurrent.Executors

internal object AnrDetector {
    private val uid = android.os.Process.myUid()
    private val executor = Executors.newSingleThreadScheduledExecutor()
    private var lastStackTrace = ""
    private val anrCheckTask = t(3)

    @JvmStatic
    fun reportAnr(manager: ActivityManager) {
        if (CrashShield.isShielded(AnrDetector::class.java)) {
            return
        }
        try {
            // A null list means no process is in an error state, so nothing is reported.
            val errorList = manager.processesInErrorState ?: return
            for (error: ActivityManager.ProcessErrorStateInfo in errorList) {
                if (error.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING || error.uid != uid) {
                    continue
                }
                // The stack always comes from the main looper's thread, not from the error entry.
                val thread = Looper.getMainLooper().thread
                val stackTrace = JSONArray()
                for (element: StackTraceElement in thread.stackTrace) {
                    stackTrace.put(element.toString())
                }
                val stackTraceString = stackTrace.toString()
                if (stackTraceString == lastStackTrace || !CrashReportUtils.shouldReportThread(thread)) {
                    continue
                }
                lastStackTrace = stackTraceString
                val report = CrashReport(error.shortMsg, stackTraceString, null)
                report.save()
            }
        } catch (t: Throwable) {
            CrashShield.trackCrash(AnrDetector::class.java, t)
        }
    }
}
