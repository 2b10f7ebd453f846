/*
 * Supplies a new Handler on the main looper each time it is invoked.
 */
package com.raltevo.android.vhbuildertools.drawablepainter

import android.os.Handler
import android.os.Looper

internal object MainHandlerProvider : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
