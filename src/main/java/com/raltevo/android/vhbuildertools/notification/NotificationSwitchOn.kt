package com.raltevo.android.vhbuildertools.notification

import com.raltevo.android.vhbuildertools.r1.m
import com.raltevo.android.vhbuildertools.r1.n
import com.raltevo.android.vhbuildertools.r1.p

object NotificationSwitchOn : Function2<n, Int, Unit> {
  override fun invoke(
    composer: n,
    changed: Int,
  ) {
    if ((changed and 3) == 2 && (composer as p).G()) {
      (composer as p).U()
    } else {
      val composerImpl = composer as p
      // Remembers the callbacks across recompositions.
      composerImpl.b0(1707048902)
      var onEnableDeviceSettingsSwitch = composerImpl.Q()
      val empty = m.b
      // The composer hands back the empty marker only on the first composition, so the no-op
      // callback is created and stored once. Later recompositions get the same instance back.
      if (onEnableDeviceSettingsSwitch === empty) {
        onEnableDeviceSettingsSwitch = {}
        composerImpl.l0(onEnableDeviceSettingsSwitch)
      }
      var onEnableAppSettingsSwitch = com.raltevo.android.vhbuildertools.c8.a.e(1707050726, composerImpl, false)
      if (onEnableAppSettingsSwitch === empty) {
        onEnableAppSettingsSwitch = {}
        composerImpl.l0(onEnableAppSettingsSwitch)
      }
      var openAppSettings = com.raltevo.android.vhbuildertools.c8.a.e(1707052134, composerImpl, false)
      if (openAppSettings === empty) {
        openAppSettings = {}
        composerImpl.l0(openAppSettings)
      }
      // Ends the group begun with b0 before the content call. Its keys differ from those in
      // NotificationSwitchOff.
      composerImpl.t(false)
      // Passes true where NotificationSwitchOff passes false. All three callbacks do nothing.
      NotificationPermissionScreens.showPermissionContent(
        true,
        onEnableDeviceSettingsSwitch as Function0<*>,
        onEnableAppSettingsSwitch as Function0<*>,
        openAppSettings as Function0<*>,
        composerImpl,
        3510,
      )
    }
  }
}
