/*
 * Measures the strip of the default display outside the app's usable area by comparing usable and
 * real screen sizes.
 */
package com.raltevo.android.vhbuildertools.bringintoview

import android.content.Context
import android.graphics.Point
import android.view.WindowManager

@Suppress("unused")
class DisplaySizeHelper {
    companion object {
        @Suppress("DEPRECATION")
        fun getDisplaySize(context: Context): Point {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val appUsableSize = Point()
            windowManager.defaultDisplay.getSize(appUsableSize)
            val realScreenSize = Point()
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(realScreenSize)
            // Width is tested first, so only a horizontal gap is reported if both differ; usable
            // 1080x2200 with real 1080x2340 instead gives (1080, 140).
            if (appUsableSize.x < realScreenSize.x) {
                return Point(realScreenSize.x - appUsableSize.x, appUsableSize.y)
            }
            if (appUsableSize.y < realScreenSize.y) {
                return Point(appUsableSize.x, realScreenSize.y - appUsableSize.y)
            }
            // Equal sizes yield (0, 0).
            return Point()
        }
    }
}
