/*
 * Maps a color-mode value to "DARK" or "LIGHT". null and a.SYSTEM follow the night bit of the
 * current Activity's configuration, and a.DARK gives "DARK".
 */
package com.raltetia.roktsdk

import android.content.res.Configuration
import com.raltevo.android.vhbuildertools.partnerconfig.a

internal class DeviceConfigurationProvider(
    private val applicationStateRepository: ApplicationStateRepository
) {
    fun getColorMode(colorMode: a?): String {
        return when (colorMode) {
            null, a.SYSTEM -> {
                // With no live Activity the chain yields null, which never equals
                // UI_MODE_NIGHT_YES, so the result is "LIGHT".
                if (applicationStateRepository.currentActivity.get()?.resources
                    ?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                ) {
                    "DARK"
                } else {
                    "LIGHT"
                }
            }
            a.DARK -> "DARK"
            else -> "LIGHT"
        }
    }
}
