package com.raltevo.android.vhbuildertools.b3

sealed class g {

    /**
     * Tells whether this map holds a value for the given key.
     */
    abstract fun a(local: c): Boolean

    abstract fun b(local: k): Any?
}
