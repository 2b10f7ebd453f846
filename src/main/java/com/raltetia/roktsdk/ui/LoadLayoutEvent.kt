/*
 * Asks the view model either to load a layout or only to apply a new dark-mode value, depending on
 * whether a plugin id is known.
 */
package com.raltetia.roktsdk.ui

import com.raltevo.android.vhbuildertools.uievent.LoadLayoutExperience
import com.raltevo.android.vhbuildertools.uievent.ValueChangedEvent

internal fun loadLayout(
    viewModel: RoktViewModel,
    pluginId: String?,
    location: String?,
    isDarkModeEnabled: Boolean
) {
    // With no pluginId, a full load is requested, and a null location becomes an empty string;
    // with pluginId "p1", only ValueChangedEvent(isDarkModeEnabled) is sent.
    if (pluginId == null) {
        viewModel.setEvent(
            LoadLayoutExperience(location ?: "", isDarkModeEnabled)
        )
    } else {
        viewModel.setEvent(ValueChangedEvent(isDarkModeEnabled))
    }
}
