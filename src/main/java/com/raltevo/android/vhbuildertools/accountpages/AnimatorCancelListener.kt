/*
 * A Glide request listener for the account banner that cancels the tint animator when the image
 * resource is ready and logs the exception when loading fails. Both callbacks return false, so
 * Glide still sets the loaded drawable or the error drawable on the target itself.
 */
package com.raltevo.android.vhbuildertools.accountpages

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal class AnimatorCancelListener(private val animator: ValueAnimator) :
    RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        AppLogger.e(e)
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        animator.cancel()
        return false
    }
}
