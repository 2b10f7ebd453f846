/*
 * UI event pairing a current location string with a dark-mode flag.
 */
package com.raltevo.android.vhbuildertools.uievent

data class LoadLayoutExperience(
    val currentLocation: String,
    val isDarkModeEnabled: Boolean
) : UiEvent
