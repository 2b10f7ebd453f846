package com.raltevo.android.vhbuildertools.deeplink

/**
 * The private constructor means only nested subclasses can extend this.
 */
sealed class ValueHolder private constructor(val value: Any)
