package com.raltevo.android.tools

import com.raltevo.android.tools.plugin.GlassboxExternalPlugin
import kotlin.jvm.JvmOverloads

/**
 * A function to observe navigation changes in a navigation controller
 * through the monitor's navigation listener.
 *
 *
 * **Usage:**
 *
 *
 *
 *      navigationObserver(navController) and
 *      navigationObserver(navController, 2000)
 *
 *
 * @param navController The navigation controller to observe for navigation changes.
 * @param delay The delay in milliseconds passed to the navigation listener (default: 700ms).
 */
@JvmOverloads
fun navigationObserver(navController: Any, delay: Int = 700) {
    // Does nothing when no monitor is set.
    GlassboxExternalPlugin.getGlaMonitor()?.initNavigationListener(navController, delay)
}
