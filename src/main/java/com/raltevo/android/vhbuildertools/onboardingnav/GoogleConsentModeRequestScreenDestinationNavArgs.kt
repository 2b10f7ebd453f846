/*
 * Holds the three typed values of the consent route, filled by argsFrom and read by invoke.
 */
package com.raltevo.android.vhbuildertools.onboardingnav

public data class GoogleConsentModeRequestScreenDestinationNavArgs(
    public val googleConsentImagePath: String,
    public val notificationPermissionImagePath: String,
    public val shouldRequestNotificationPermission: Boolean,
)
