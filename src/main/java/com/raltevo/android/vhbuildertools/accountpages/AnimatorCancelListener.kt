package com.raltevo.android.vhbuildertools.accountpages

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.uc.g
import com.raltevo.android.vhbuildertools.vc.h

/**
 * Stops the placeholder colour animation once the image has loaded; on failure it only logs, so
 * the animation keeps running behind the error drawable.
 */
internal class AnimatorCancelListener(private val animator: ValueAnimator) :
    g<Drawable> {

    override fun a(
        e: GlideException?,
        target: h<*>,
    ) {
        AppLogger.e(e)
    }

    override fun b(
        resource: Drawable,
        model: Any,
        dataSource: com.raltevo.android.vhbuildertools.bc.a
    ) {
        animator.cancel()
    }
}
