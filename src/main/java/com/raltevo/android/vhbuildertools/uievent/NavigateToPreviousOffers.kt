/*
 * Navigation event whose nullable breakpointIndex must be passed, even when null.
 */
package com.raltevo.android.vhbuildertools.uievent

data class NavigateToPreviousOffers(
    val breakpointIndex: Int?
) : UiEvent
