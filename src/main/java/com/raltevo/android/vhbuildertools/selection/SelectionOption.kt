package com.raltevo.android.vhbuildertools.selection

/**
 * The option value a selection list reports; credit/CallbackAdapter kind 4 passes it on to its
 * callback unchanged. Its callers read no member of it.
 */
open class SelectionOption
