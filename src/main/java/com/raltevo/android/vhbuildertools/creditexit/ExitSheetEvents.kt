package com.raltevo.android.vhbuildertools.creditexit

/**
 * The exit sheet's two button events: index 0 (continue application) and index 1 (cancel application).
 */
object ConfirmEvent : SealedBase()

object DismissEvent : SealedBase()
