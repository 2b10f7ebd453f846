package com.raltevo.android.vhbuildertools.bag

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import com.raltevo.android.vhbuildertools.logging.AppLogger

class ImageLoadListener : com.raltevo.android.vhbuildertools.uc.g<Drawable> {
    /**
     * Load failures are only logged, and the request's own error handling is left to continue.
     */
    override fun a(e: GlideException?, target: com.raltevo.android.vhbuildertools.vc.h<Drawable>) {
        AppLogger.log(e)
    }

    /**
     * Nothing is done on success.
     */
    override fun b(resource: Drawable, model: Any, dataSource: com.raltevo.android.vhbuildertools.bc.a) {
    }
}
