/*
 * Composes a fixed "Notifications" text through le.b and is wrapped as
 * NotificationComposables.notificationTitle.
 */
package com.raltevo.android.vhbuildertools.notification

import com.raltevo.android.vhbuildertools.scaffold.le
import androidx.compose.runtime.Composer

object NotificationTitle : Function2<Composer, Int, Unit> {
  override fun invoke(
    composer: Composer,
    changed: Int,
  ) {
    // Skips when the inputs are unchanged and the composer allows skipping.
    if ((changed and 3) == 2 && (composer as Composer).skipping) {
      (composer as Composer).skipToGroupEnd()
    } else {
      // The title is a hard-coded literal, and every other argument is a zero, null or false.
      le.b(
        "Notifications", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
        composer, 6, 0, 131070,
      )
    }
  }
}
