package com.raltevo.android.vhbuildertools.pdpevents

/**
 * Abstract, so both the Kotlin and the Java event classes of this package can extend it.
 */
abstract class ConstructorLockedBaseC : PdpEvent()
