package com.raltevo.android.vhbuildertools.creditapplication2

/**
 * Credit event sent when a request failed for lack of a network connection; it carries no data.
 */
object SimpleEvent : CreditNavConstants()
