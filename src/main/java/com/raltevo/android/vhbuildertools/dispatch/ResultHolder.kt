package com.raltevo.android.vhbuildertools.dispatch

import java.io.Serializable

/** Holds the callback that ActivityDispatchTask kind 0 hands a request's result to. */
interface ResultHolder {
    val callback: Callback

    fun interface Callback {
        fun onResult(requestCode: Int, result: Serializable?)
    }
}
