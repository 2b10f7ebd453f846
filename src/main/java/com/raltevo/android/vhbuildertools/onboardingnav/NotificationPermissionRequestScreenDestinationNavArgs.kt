/*
 * Carries the single image path used by the permission screen's route.
 */
package com.raltevo.android.vhbuildertools.onboardingnav

public data class NotificationPermissionRequestScreenDestinationNavArgs(
    public val imagePath: String,
)
