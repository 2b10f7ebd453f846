package com.raltevo.android.vhbuildertools.notification

import androidx.compose.runtime.internal.ComposableLambda

object NotificationComposables {
  @JvmField
  val notificationTitle: s = s(2051508259, false, NotificationTitle)

  @JvmField
  val backIcon: s = s(-629748031, false, BackIcon)

  /**
   * These two calls run for their side effect only; the results are not kept in any field.
   */
  init {
    s(2000142360, false, NotificationSwitchOff)
    s(-131008000, false, NotificationSwitchOn)
  }
}
