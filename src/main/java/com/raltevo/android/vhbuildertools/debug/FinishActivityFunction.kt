/*
 * Wraps Activity.finish as a plain () -> Unit callback.
 */
package com.raltevo.android.vhbuildertools.debug

import android.app.Activity

class FinishActivityFunction(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
