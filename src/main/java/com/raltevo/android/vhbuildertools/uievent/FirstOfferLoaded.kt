package com.raltevo.android.vhbuildertools.uievent

/**
 * UI event whose viewableItems count is one when the caller omits it.
 */
data class FirstOfferLoaded(val viewableItems: Int = 1) : UiEvent
