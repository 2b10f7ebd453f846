/*
 * UI event wrapping a throwable, with two flags that both default to false.
 */
package com.raltevo.android.vhbuildertools.uievent

data class UrlError(
    val throwable: Throwable,
    val moveToNextOffer: Boolean = false,
    val incrementOffer: Boolean = false,
) : UiEvent
