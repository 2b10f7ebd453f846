/*
 * Composes the notification permission content in its switched-off state. It passes false and
 * three remembered no-op callbacks to NotificationPermissionScreens.showPermissionContent. The
 * callbacks sit in one replace group, so the same lambda instances are reused across
 * recompositions.
 */
package com.raltevo.android.vhbuildertools.notification

import androidx.compose.runtime.Composer.Companion
import androidx.compose.runtime.Composer

object NotificationSwitchOff : Function2<Composer, Int, Unit> {
  override fun invoke(
    composer: Composer,
    changed: Int,
  ) {
    if ((changed and 3) == 2 && (composer as Composer).skipping) {
      (composer as Composer).skipToGroupEnd()
    } else {
      val composerImpl = composer as Composer
      // Remembers the callbacks across recompositions.
      composerImpl.startReplaceGroup(199484293)
      var onEnableDeviceSettingsSwitch = composerImpl.rememberedValue()
      val empty = Composer.Empty
      // Composer.Empty marks the first composition at this slot. Storing the lambda then keeps its
      // identity stable, so later passes read it back instead of creating a new one.
      if (onEnableDeviceSettingsSwitch === empty) {
        onEnableDeviceSettingsSwitch = {}
        composerImpl.updateRememberedValue(onEnableDeviceSettingsSwitch)
      }
      var onEnableAppSettingsSwitch = com.raltevo.android.vhbuildertools.c8.a.e(199486117, composerImpl, false)
      if (onEnableAppSettingsSwitch === empty) {
        onEnableAppSettingsSwitch = {}
        composerImpl.updateRememberedValue(onEnableAppSettingsSwitch)
      }
      var openAppSettings = com.raltevo.android.vhbuildertools.c8.a.e(199487525, composerImpl, false)
      if (openAppSettings === empty) {
        openAppSettings = {}
        composerImpl.updateRememberedValue(openAppSettings)
      }
      // This must pair with the startReplaceGroup above before any other composable runs.
      composerImpl.endReplaceGroup()
      NotificationPermissionScreens.showPermissionContent(
        false,
        onEnableDeviceSettingsSwitch as Function0<*>,
        onEnableAppSettingsSwitch as Function0<*>,
        openAppSettings as Function0<*>,
        composerImpl,
        3510,
      )
    }
  }
}
