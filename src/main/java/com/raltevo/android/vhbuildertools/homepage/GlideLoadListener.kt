/*
 * Handles the outcome of the banner image request that BannerViewHolder starts. A failure is
 * logged and the holder's row is given zero height; a success changes nothing.
 */
package com.raltevo.android.vhbuildertools.homepage

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.raltevo.android.vhbuildertools.logging.AppLogger

/**
 * Collapses the banner item when its image fails to load; a successful load needs no work.
 */
class GlideLoadListener(
    val holder: BannerViewHolder,
) : com.bumptech.glide.request.RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        AppLogger.logError("error in glide, banner failed to load", e)
        // The existing layout params are changed in place, and the row collapses on the next
        // layout pass.
        holder.itemView.getLayoutParams().height = 0
        // Returning false lets Glide carry on with its own failure handling on the target.
        return false
    }

    /**
     * Returning false lets Glide deliver the drawable to the image view as usual.
     */
    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        // No-op
        return false
    }
}
