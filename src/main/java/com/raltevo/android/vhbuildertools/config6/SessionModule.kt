package com.raltevo.android.vhbuildertools.config6

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The SessionModule class holds session-related state and acts as a singleton.
 */
class SessionModule {

    /**
     * Channel created together with the module.
     */
    val channel = Channel<Any?>()

    /**
     * Flow view over [channel].
     */
    val flow = channel.receiveAsFlow()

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
