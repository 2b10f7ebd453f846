package com.raltevo.android.vhbuildertools.creditapplication2

/**
 * Holds no members.
 */
sealed class CreditNavConstants
