package com.raltevo.android.vhbuildertools.config6

import com.raltevo.android.vhbuildertools.coroutines.util.m

/**
 * The SessionModule class holds session-related state and acts as a singleton.
 */
class SessionModule {

    /**
     * Channel created together with the module.
     */
    val channel = m.c(0, 7, null)

    /**
     * Flow view over [channel].
     */
    val flow = com.raltevo.android.vhbuildertools.pz.e(channel, false, null, 0, null, 28, null)

    var isAppBoyRedirectEventFlowActive: Boolean = false

    /**
     * A nullable string holding the session key.
     */
    var sessionKey: String? = null


    companion object {
        private var instance: SessionModule? = null

        /**
         * The instance is created on the first call and reused after that. Nothing clears it, so
         * its channel, flag and key last for the process.
         */
        fun getInstance(): SessionModule {
            if (instance == null) {
                instance = SessionModule()
            }
            return instance!!
        }
    }
}
