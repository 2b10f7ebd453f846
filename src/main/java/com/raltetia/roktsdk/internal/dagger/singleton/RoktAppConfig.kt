/*
 * Holds the host application with its version, tag id, framework type and font maps, which
 * AppModule reads for request details.
 */
package com.raltetia.roktsdk.internal.dagger.singleton

import android.app.Application
import android.graphics.Typeface
import com.raltetia.roktsdk.RoktLegacy
import java.lang.ref.WeakReference

class RoktAppConfig(
    val application: Application,
    val appVersion: String,
    val roktTagId: String,
    val frameworkType: RoktLegacy.SdkFrameworkType,
    val fontNameToFontPostScriptNameMap: Map<String, String>?,
    val fontFilePathMap: Map<String, String>?,
    var fontTypefaces: Map<String, WeakReference<Typeface?>>? = null
) {
    /**
     * Read once at construction and sent as rokt-package-name.
     */
    val clientPackageName = application.packageName
}
