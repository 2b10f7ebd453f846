/*
 * UI event whose moveToNextOffer flag is false unless the sender sets it.
 */
package com.raltevo.android.vhbuildertools.uievent

data class UrlOpenedSuccessfully(val moveToNextOffer: Boolean = false) : UiEvent
