package com.raltevo.android.vhbuildertools.homepage

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import com.raltevo.android.vhbuildertools.logging.AppLogger

/**
 * Collapses the banner item when its image fails to load; a successful load needs no work.
 */
class GlideLoadListener(
    val holder: BannerViewHolder,
) : com.raltevo.android.vhbuildertools.uc.g<Drawable> {
    /**
     * Zeroing the height collapses the row, but itemView stays VISIBLE. The layout params object
     * is changed in place without a requestLayout call here.
     */
    override fun a(e: GlideException?, target: com.raltevo.android.vhbuildertools.vc.h<Drawable>) {
        AppLogger.logError("error in glide, banner failed to load", e)
        holder.itemView.getLayoutParams().height = 0
    }

    /**
     * A successful load needs no extra work.
     */
    override fun b(
        resource: Drawable,
        model: Any,
        dataSource: com.raltevo.android.vhbuildertools.bc.a,
    ) {
        // No-op
    }
}
