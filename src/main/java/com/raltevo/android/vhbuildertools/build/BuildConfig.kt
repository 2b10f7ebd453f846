package com.raltevo.android.vhbuildertools.build

/**
 * The app's build facts as the graph provides them (DI id 15): whether it is a debug build, and
 * its version name and code.
 */
class BuildConfig(
    val debug: Boolean,
    val versionName: String,
    val versionCode: Int
)
