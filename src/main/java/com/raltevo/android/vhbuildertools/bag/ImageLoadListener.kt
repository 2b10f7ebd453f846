/*
 * Glide request listener that logs load failures and otherwise leaves Glide's handling unchanged.
 */
package com.raltevo.android.vhbuildertools.bag

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.raltevo.android.vhbuildertools.logging.AppLogger

class ImageLoadListener : com.bumptech.glide.request.RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        AppLogger.log(e)
        // Returning false lets Glide go on with its normal failure handling on the target.
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        // False leaves Glide to set the resource on the target as usual.
        return false
    }
}
