/*
 * Glide request listener that logs load failures through AppLogger and returns false from both
 * callbacks. Glide therefore still puts the error drawable or the loaded image on the target
 * itself.
 */
package com.raltevo.android.vhbuildertools.deeplink

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.raltevo.android.vhbuildertools.logging.AppLogger

class ImageLoadListener : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        AppLogger.logger.logException(e)
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        return false
    }
}
