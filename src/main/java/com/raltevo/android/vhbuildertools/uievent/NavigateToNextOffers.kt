/*
 * Navigation event: breakpointIndex must be passed, even as null; offerId defaults to null.
 */
package com.raltevo.android.vhbuildertools.uievent

data class NavigateToNextOffers(
    val breakpointIndex: Int?,
    val offerId: Int? = null,
) : UiEvent
