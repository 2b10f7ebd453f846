package com.raltevo.android.vhbuildertools.analytics2

import com.raltevo.android.vhbuildertools.deeplink.StateHolder

class TrackerInstance {
    init {
        // Creating a tracker also calls StateHolder.getInstance(), so StateHolder is touched
        // before any tracking happens.
        StateHolder.instance
    }

    companion object {
        /**
         * Shared tracker, null until the first ScreenTracker assigns it.
         */
        var instance: TrackerInstance? = null
    }
}
