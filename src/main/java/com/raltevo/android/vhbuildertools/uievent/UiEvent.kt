package com.raltevo.android.vhbuildertools.uievent

/**
 * An event sent from the offer UI to its view model through onEventSent. The data classes in this
 * package carry values; the objects below mark the sheet's plain lifecycle moments.
 */
interface UiEvent {
    object Displayed : UiEvent
    object Dismissed : UiEvent
    object Interactive : UiEvent
    object Interacted : UiEvent
}
