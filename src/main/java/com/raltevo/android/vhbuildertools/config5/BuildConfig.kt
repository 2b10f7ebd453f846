package com.raltevo.android.vhbuildertools.config5

/**
 * The comparison is between two literals, so it never changes at run time.
 */
object BuildConfig {
    // The build type is "release", so this is false
    val isDebugBuild: Boolean = "release" == "debug"
}
