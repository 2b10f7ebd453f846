/*
 * Analytics screen event for one onboarding page, pairing a fixed screen type with its title.
 */
package com.raltevo.android.vhbuildertools.permissionscreens

import com.raltevo.android.vhbuildertools.analytics3.ScreenEvent

class OnboardingPage(
    pageTitle: String
) : ScreenEvent(SCREEN_TYPE, pageTitle) {
    companion object {
        private const val SCREEN_TYPE = "OnboardingScreen"
    }
}
