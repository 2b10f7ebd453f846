package com.raltevo.android.vhbuildertools.utils

import android.app.Activity

object ActivityUtils {
    @JvmStatic
    fun isActivityAlive(activity: Activity?): Boolean =
        activity != null && !activity.isFinishing && !activity.isDestroyed
}
