package com.raltevo.android.vhbuildertools.appconfig

/**
 * Remote-config switches for closing the app and asking for an upgrade. Every field has a default,
 * so a partial JSON object leaves the rest off.
 */
data class AppClosureUpgradeConfig(
    val appClosed: Boolean = false,
    // Installed versions at or below this one must upgrade.
    val minimumVersionCode: Int = 0,
    // Installed versions listed here must upgrade too.
    val upgradeVersionCodes: List<Int> = emptyList(),
    // Installed versions at or below this one are offered the recommended-upgrade sheet.
    val requiredVersion: Int = 0,
)
