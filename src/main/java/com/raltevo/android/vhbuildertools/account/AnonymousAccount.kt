package com.raltevo.android.vhbuildertools.account

/**
 * The account record while no one is signed in.
 */
object AnonymousAccount : AccountRecord()
