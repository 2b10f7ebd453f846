package com.raltevo.android.tools.navigation

/**
 * Receives the screen names a navigation handler reports.
 */
interface MaskRegion {
    fun startScreen(screenName: String?)
}
