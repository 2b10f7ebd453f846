package com.raltevo.android.vhbuildertools.loyalty2

/**
 * Listener for the loyalty list's reward events. The loyalty screen hands the adapter an empty
 * one, so it declares no callbacks.
 */
interface LoyaltyListener
