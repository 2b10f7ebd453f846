/*
 * Glide RequestListener that sends load failures to AppLogger and leaves all other handling to
 * Glide.
 */
package com.raltevo.android.vhbuildertools.loyaltyholders

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.DataSource
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageErrorLogger : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        AppLogger.logger.log(e)
        // Returning false leaves the failure unconsumed, so Glide still shows the error drawable.
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        // Returning false lets Glide put the loaded drawable into the target as usual.
        return false
    }
}
