package com.raltevo.android.vhbuildertools.analytics7

import com.raltevo.android.vhbuildertools.rules.EventKeys

/**
 * An event implementation used to track screens viewed by the user.
 * @param location The location of the screen viewed by the user.
 */
internal class ScreenViewEvent(location: String) : EventBase(Type.SCREENVIEW) {

    init {
        payload.put(EventKeys.LOCATION, location)
    }

    /**
     * Location is always stored in init, so no check is performed.
     */
    override fun isValid(): Boolean {
        return true
    }
}
