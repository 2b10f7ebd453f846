package com.raltevo.android.tools.masking

import android.app.Activity
import android.graphics.Rect
import android.view.View
import com.soltefen.mobile.logging.LogFactory

class MaskRectCache {

    private val rectMap: HashMap<Int, Rect> = HashMap()

    fun isInDialog(view: View): Boolean {
        // Any view whose context is not an Activity counts as in a dialog, including views whose
        // context is a wrapper around an Activity.
        return view.context !is Activity
    }

    /**
     * Adds a layoutInfo to the cache and test if it is in a Dialog or not,
     * if it is in a dialog, than the rect size should convert from
     * dialog coordinates space into GLAxisAligned space using view screen coordinates.
     * If not in a Dialog the values should be sent as-is.
     */
    fun put(key: Int, view: View?, rect: Rect?) {
        if (view == null) {
            logger.log('d', "View parent of key %s is null!", key)
            return
        }
        if (rect == null) {
            logger.log('d', "Rect of view $view is of key $key is NULL! put action is canceled", key)
            return
        }
        // Rects from dialog views are shifted into screen coordinates before storing; others are
        // stored unchanged. A later put with the same key replaces the earlier rect.
        if (!isInDialog(view)) {
            logger.log('d', "updating LayoutInfo key: $key rect coordinates: $rect")
            rectMap[key] = rect
        } else {
            val convertedRect = toScreenRect(view, rect)
            logger.log(
                'd',
                "updating Dialogs LayoutInfo key: $key rect coordinates (original): $rect, " +
                        "Post converting: $convertedRect"
            )
            rectMap[key] = convertedRect
        }
    }

    /**
     * Converts a relative rect position from a view's Parent into an absolute,
     * on screen, position.
     *
     * @param view the view related to the Rect
     * @param rect the related view's relative rect.
     */
    fun toScreenRect(view: View, rect: Rect): Rect {
        val screenLocation = IntArray(2)
        view.getLocationOnScreen(screenLocation)
        // The rect is offset by the view's on-screen position and keeps its size, e.g. rect
        // (10,20,110,70) with the view at (5,300) becomes (15,320,115,370).
        val left = rect.left + screenLocation[0]
        val top = rect.top + screenLocation[1]
        val width = rect.width()
        val height = rect.height()
        return Rect(left, top, left + width, top + height)
    }

    /**
     * @return the map of the currently used bounds, or null if it is empty
     */
    fun getRectMap(): HashMap<Int, Rect>? {
        // Returns the live map, not a copy, so callers see later puts and removes. An empty cache
        // yields null rather than an empty map.
        return if (rectMap.isNotEmpty()) {
            rectMap
        } else {
            null
        }
    }

    fun remove(key: Int) {
        // Removing an unknown key only logs an error; the map is left unchanged.
        if (rectMap.containsKey(key)) {
            logger.log('d', "removed ExternalPlugin key %s".format(key))
            rectMap.remove(key)
        } else {
            logger.log('e', "Error key %s on activity map NOT registered".format(key))
        }
    }

    companion object {
        private val logger = LogFactory.getLogger(MaskRectCache::class.java)
    }
}
