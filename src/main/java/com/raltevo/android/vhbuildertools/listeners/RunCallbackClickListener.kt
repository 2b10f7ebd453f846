package com.raltevo.android.vhbuildertools.listeners

import android.view.View

/** A click that runs the given callback (ActionClickListener types 0, 2, 3 and 4). */
class RunCallbackClickListener(val callback: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        callback.invoke()
    }
}
