package com.raltevo.android.vhbuildertools.credit

/**
 * Sealed, so subclasses can only be declared in this module and package.
 */
sealed class UtilityBase
