package com.raltevo.android.vhbuildertools.imageloading

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Runs [onLoaded] once the placeholder image has finished, loaded or failed, so what waits on it
 * (the gallery's pages) is set up either way. Glide still shows the image or the error drawable.
 */
class PlaceholderLoadListener(private val onLoaded: () -> Any?) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        onLoaded()
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        onLoaded()
        return false
    }
}
