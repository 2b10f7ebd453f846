package com.raltevo.android.vhbuildertools.pdpevents

/**
 * The private constructor means no subclass can be declared, so no instance can ever exist.
 */
sealed class ConstructorLockedBaseC private constructor()
