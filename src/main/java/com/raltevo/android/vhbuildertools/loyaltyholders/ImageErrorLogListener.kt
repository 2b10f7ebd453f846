/*
 * Image-load callback whose failure method passes the exception to the shared AppLogger.
 */
package com.raltevo.android.vhbuildertools.loyaltyholders

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import com.raltevo.android.vhbuildertools.bc.a
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.uc.g
import com.raltevo.android.vhbuildertools.vc.h

class ImageErrorLogListener : g<Drawable> {
    override fun a(
        e: GlideException?,
        target: h<Drawable>
    ) {
        // The exception may be null, and it is passed on unchanged.
        AppLogger.logger.log(e)
    }

    override fun b(
        resource: Drawable,
        model: Any,
        dataSource: a
    ) {
    }
}
