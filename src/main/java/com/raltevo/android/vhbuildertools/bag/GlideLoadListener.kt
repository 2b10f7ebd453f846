package com.raltevo.android.vhbuildertools.bag

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import com.raltevo.android.vhbuildertools.bc.a
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.uc.g
import com.raltevo.android.vhbuildertools.vc.h

class GlideLoadListener : g<Drawable> {
    override fun a(e: GlideException?, target: h<Drawable>) {
        // let on a nullable receiver still runs with null, so a null exception is also handed to
        // the logger.
        e.let { exception -> AppLogger.logError(exception) }
    }

    /**
     * Successful loads need no handling here.
     */
    override fun b(resource: Drawable, model: Any, dataSource: a) {

    }
}
