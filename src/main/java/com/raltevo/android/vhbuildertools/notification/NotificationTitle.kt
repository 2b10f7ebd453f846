package com.raltevo.android.vhbuildertools.notification

import com.raltevo.android.vhbuildertools.scaffold.le
import com.raltevo.android.vhbuildertools.r1.n
import com.raltevo.android.vhbuildertools.r1.p

/**
 * The title text is fixed, and every other argument is left null, zero or false.
 */
object NotificationTitle : Function2<n, Int, Unit> {
  override fun invoke(
    composer: n,
    changed: Int,
  ) {
    // Skips when the inputs are unchanged and the composer allows skipping.
    if ((changed and 3) == 2 && (composer as p).G()) {
      (composer as p).U()
    } else {
      le.b(
        "Notifications", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
        composer, 6, 0, 131070,
      )
    }
  }
}
