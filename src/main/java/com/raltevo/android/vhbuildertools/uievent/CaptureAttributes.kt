/*
 * UI event that carries a map of string attribute names to string values.
 */
package com.raltevo.android.vhbuildertools.uievent

data class CaptureAttributes(val attributes: Map<String, String>) : UiEvent
