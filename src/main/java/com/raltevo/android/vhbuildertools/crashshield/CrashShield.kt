package com.raltevo.android.vhbuildertools.crashshield

import com.raltevo.android.vhbuildertools.reporting.CrashReport
import com.raltevo.android.vhbuildertools.reporting.ErrorReporter
import com.raltevo.android.vhbuildertools.sdk.AppInfo
import com.raltevo.android.vhbuildertools.sdk.SdkState

import java.util.Collections
import java.util.WeakHashMap

/**
 * The shield class to identify the objects that are responsible for the crash
 *
 */
object CrashShield {
    @JvmField
    var enabled = false

    @JvmField
    val shieldedObjects: MutableSet<Any> =
        Collections.newSetFromMap(WeakHashMap())

    @JvmStatic
    fun trackCrash(o: Any, e: Throwable?) {
        // While disabled, nothing is tracked or reported, and isShielded returns false for objects
        // not already added.
        if (!enabled) {
            return
        }
        // The set holds its objects weakly, so a tracked object leaves it once nothing else
        // references it, and adding it twice keeps one entry.
        shieldedObjects.add(o)
        // Touches the SDK holder before its state is checked
        AppInfo
        // Reporting and saving happen only after SDK initialization; before that the object is
        // still tracked.
        if (SdkState.isInitialized()) {
            ErrorReporter.record(e)
            CrashReport(e, CrashReport.Type.CrashShield, null).save()
        }
    }

    @JvmStatic
    fun isShielded(o: Any): Boolean {
        return shieldedObjects.contains(o)
    }
}
