/*
 * A Glide request listener that logs failed image loads and otherwise leaves Glide's handling
 * untouched.
 */
package com.raltevo.android.vhbuildertools.bag

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.DataSource
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class GlideLoadListener : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        e.let { exception -> AppLogger.logError(exception) }
        // Returning false lets Glide go on to notify the target as usual, so the load's normal
        // failure handling still runs.
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        return false
    }
}
