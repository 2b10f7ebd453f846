/*
 * UI event that assigns an integer value to a string key.
 */
package com.raltevo.android.vhbuildertools.uievent

data class SetCustomState(val key: String, val value: Int) : UiEvent
