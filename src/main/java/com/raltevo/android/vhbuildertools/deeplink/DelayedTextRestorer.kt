/*
 * Posts one LoadingDotsRunnable, built from a text view and a string, to run 500 ms later on a
 * shared Handler, and can cancel it. Only the latest runnable is kept, so cancelRestore removes
 * just that one.
 */
package com.raltevo.android.vhbuildertools.deeplink

import android.os.Handler
import androidx.appcompat.widget.AppCompatTextView

class DelayedTextRestorer {
    companion object {
        private var restoreRunnable: LoadingDotsRunnable? = null
        @JvmField
        var pendingCount = 0
        @JvmField
        val handler: Handler = Handler()
        fun restoreTextLater(textView: AppCompatTextView, beforeText: String) {
            restoreRunnable = LoadingDotsRunnable(textView, beforeText)
            handler.postDelayed(restoreRunnable!!, 500L)
        }

        fun cancelRestore() {
            if (restoreRunnable != null) {
                handler.removeCallbacks(restoreRunnable!!)
            }
        }
    }
}
