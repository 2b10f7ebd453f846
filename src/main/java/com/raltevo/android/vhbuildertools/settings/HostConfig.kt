package com.raltevo.android.vhbuildertools.settings

/**
 * The debug host the web view rewrites brand URLs to (UrlWebViewActivity.launch). None is set:
 * debug-only hosts stay off in this build (config.BuildConfig), so URLs open unchanged.
 */
object HostConfig {
    var host: String? = null
}
