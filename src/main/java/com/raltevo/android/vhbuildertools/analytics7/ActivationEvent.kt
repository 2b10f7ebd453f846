package com.raltevo.android.vhbuildertools.analytics7

import com.raltevo.android.vhbuildertools.flags.FlagMetadata
import com.raltevo.android.vhbuildertools.rules.EventKeys

/**
 * An event implementation used to track when a Feature Flag is activated.
 * @param flagMetadata The metadata object identifying a flags name and value.
 */
internal class ActivationEvent(flagMetadata: FlagMetadata) : EventBase(Type.ACTIVATION) {

    init {
        // Both keys are written unconditionally, so isValid has nothing to check and always
        // accepts this event.
        payload.put(EventKeys.FLAG_NAME, flagMetadata.name)
        payload.put(EventKeys.FLAG_VALUE, flagMetadata.value)
    }

    override fun isValid() = true
}
