package com.raltevo.android.vhbuildertools.analytics7

import com.raltevo.android.vhbuildertools.rules.EventKeys

/**
 * An event implementation used to record whether the user granted consent.
 * @param granted True if the user granted consent, else false.
 */
internal class ConsentEvent(granted: Boolean) :
    LabelledEvent(Category.USER_ENGAGEMENT, "fs_consent") {
    init {
        // The label records the choice as text, for example "android:true" or "android:false".
        payload.put(EventKeys.LABEL, "android:${granted}")
    }

    /**
     * The label is always set in init, so the event is accepted unconditionally.
     */
    override fun isValid(): Boolean {
        return true
    }

}
