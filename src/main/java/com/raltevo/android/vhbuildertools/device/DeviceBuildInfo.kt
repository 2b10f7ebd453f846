/*
 * Gives the running device's OS release string and model name from android.os.Build.
 */
package com.raltevo.android.vhbuildertools.device

import android.os.Build

class DeviceBuildInfo : BuildInfo {
    override val release: String = Build.VERSION.RELEASE
    override val model: String = Build.MODEL
}
