/*
 * UI event that wraps a throwable, so failures travel like other events.
 */
package com.raltevo.android.vhbuildertools.uievent

data class UiException(val throwable: Throwable) : UiEvent
