package com.raltevo.android.vhbuildertools.appinfo

/**
 * Facts about the installed app that the closure and upgrade checks compare against remote config.
 */
object AppInfo {
    // The installed version code; the graph's BuildConfig and MainActivity's recommended-upgrade
    // check use the same number.
    const val versionCode: Int = 72869
}
