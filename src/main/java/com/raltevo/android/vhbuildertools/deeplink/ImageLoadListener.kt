package com.raltevo.android.vhbuildertools.deeplink

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import com.raltevo.android.vhbuildertools.imageload.DataSource
import com.raltevo.android.vhbuildertools.imagerequest.ImageRequestListener
import com.raltevo.android.vhbuildertools.imagetarget.GlideTarget
import com.raltevo.android.vhbuildertools.logging.AppLogger

/**
 * Failures are only logged, and a successful load needs no action.
 */
class ImageLoadListener : ImageRequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, target: GlideTarget) {
        AppLogger.logger.logException(e)
    }

    override fun onResourceReady(resource: Drawable, model: Any, dataSource: DataSource) {
    }
}
