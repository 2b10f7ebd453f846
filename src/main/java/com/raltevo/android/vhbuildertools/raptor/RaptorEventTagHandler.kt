package com.raltevo.android.vhbuildertools.raptor

/**
 * Holds a signed-in account's screen view until the main screen sends it: sign-in marks it
 * EVENT_WAITING_TO_BE_SENT with the account reference, the main screen's resume sends it once and
 * resets to NONE.
 */
object RaptorEventTagHandler {
    enum class WebClickTracker {
        NONE,
        SIGN_IN_BUTTON_CLICKED,
        EVENT_WAITING_TO_BE_SENT,
    }

    @JvmStatic
    var clickTracker: WebClickTracker = WebClickTracker.NONE

    @JvmStatic
    var accountReference: String? = null
}
