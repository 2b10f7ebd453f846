/*
 * Supplies drawables for images in HTML shown in a TextView. Each image source gets a placeholder
 * drawable at once, and Glide later loads the bitmap into it on the view's message queue. The
 * placeholder is itself the Glide target: when a bitmap, placeholder, failure drawable or cleared
 * drawable arrives, it swaps that drawable in and resizes both to fit the view. The view is held
 * only weakly, and an optional screen-density factor scales image sizes before they are compared
 * with the view's measured width.
 */
package com.raltevo.android.vhbuildertools.deeplink

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import java.lang.ref.WeakReference

class HtmlImageGetter(
    textView: TextView,
    val alwaysFitWidth: Boolean = false,
    useDensity: Boolean = false,
    marker: Marker? = null
) : Html.ImageGetter {

    /**
     * Starts as a 1x1 bitmap so Html gets a non-null drawable at once; its bounds change later,
     * when setDrawable runs.
     */
    inner class TargetDrawable :
        BitmapDrawable(
            viewRef.get()?.resources, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        ), Target<Bitmap> {
        private var drawable: Drawable? = null

        override fun onStart() = Unit

        @Suppress("Unused")
        override fun onStop() = Unit

        override fun getSize(sizeReadyCallback: SizeReadyCallback) {
            // Int.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so the bitmap loads at its own size.
            sizeReadyCallback.onSizeReady(Int.MIN_VALUE, Int.MIN_VALUE)
        }

        @Suppress("Unused")
        override fun onResourceReady(
            bitmap: Bitmap,
            glideAnimation: Transition<in Bitmap>?
        ) {
            setDrawable(BitmapDrawable(viewRef.get()!!.resources, bitmap))
        }

        override fun removeCallback(cb: SizeReadyCallback) = Unit

        /**
         * Draws only the swapped-in drawable, never the 1x1 base bitmap, so nothing shows until a
         * drawable arrives.
         */
        override fun draw(canvas: Canvas) {
            drawable?.draw(canvas)
        }

        override fun setRequest(d: Request?) = Unit

        @Suppress("Unused")
        override fun onLoadCleared(drawable: Drawable?) {
            drawable?.let { setDrawable(it) }
        }

        @Suppress("Unused")
        override fun onLoadFailed(drawable: Drawable?) {
            drawable?.let { setDrawable(it) }
        }

        override fun getRequest(): Request? = null

        @Suppress("Unused")
        override fun onLoadStarted(placeholder: Drawable?) {
            placeholder?.let { setDrawable(it) }
        }

        @Suppress("Unused")
        override fun onDestroy() = Unit

        private fun setDrawable(drawable: Drawable?) {
            this.drawable = drawable
            drawable?.let {
                val imgWidth = (it.intrinsicWidth * density).toInt()
                val imgHeight = (it.intrinsicHeight * density).toInt()
                val viewWidth = viewRef.get()!!.measuredWidth
                // Images wider than the view are scaled to the view's width, and so is every image
                // when alwaysFitWidth is set.
                if (imgWidth <= viewWidth && !alwaysFitWidth) {
                    // Original size
                    it.setBounds(0, 0, imgWidth, imgHeight)
                    setBounds(0, 0, imgWidth, imgHeight)
                } else {
                    // Scaled size
                    val finalHeight = imgHeight * viewWidth / imgWidth
                    it.setBounds(0, 0, viewWidth, finalHeight)
                    setBounds(0, 0, viewWidth, finalHeight)
                }
            }
        }
    }

    /**
     * Weak, so this getter does not keep the TextView alive.
     */
    private val viewRef = WeakReference(textView)
    /**
     * Stays 1 unless useDensity is set and the view is still reachable during construction.
     */
    private var density = 1f

    init {
        if (useDensity) {
            viewRef.get()?.let {
                density = it.resources.displayMetrics.density
            }
        }
    }

    /**
     * The load is posted to the view's queue. If the view is already gone, the placeholder is
     * returned and no load starts.
     */
    override fun getDrawable(source: String): Drawable = TargetDrawable().also { target ->
        viewRef.get()?.let { view ->
            view.post { Glide.with(view).asBitmap().load(source).into(target) }
        }
    }
}
