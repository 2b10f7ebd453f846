/*
 * UI event that carries one BoundingBoxWarningType value and compares by value.
 */
package com.raltevo.android.vhbuildertools.uievent

data class BoundingBoxWarning(val type: BoundingBoxWarningType) : UiEvent
