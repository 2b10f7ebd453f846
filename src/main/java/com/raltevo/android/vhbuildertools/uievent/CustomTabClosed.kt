package com.raltevo.android.vhbuildertools.uievent

/**
 * UI event whose moveToNextOffer flag is false unless the sender sets it.
 */
data class CustomTabClosed(val moveToNextOffer: Boolean = false) : UiEvent
