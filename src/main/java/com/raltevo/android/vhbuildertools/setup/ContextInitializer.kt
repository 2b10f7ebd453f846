package com.raltevo.android.vhbuildertools.setup

import android.content.Context

/**
 * The last start-up step, called by StartupManager once the CMS config has loaded. Nothing the app
 * reads later depends on it, so it holds no state of its own.
 */
object ContextInitializer {

    @JvmStatic
    fun initialize(context: Context) {
        // The CMS repository and the URL config are already in place by this point.
    }
}
