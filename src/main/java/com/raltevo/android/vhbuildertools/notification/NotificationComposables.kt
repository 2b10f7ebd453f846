/*
 * Holds the composable lambda instances for the notification screens, each wrapping one of the
 * Function2 objects under a fixed key.
 */
package com.raltevo.android.vhbuildertools.notification

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object NotificationComposables {
  @JvmField
  val notificationTitle: ComposableLambda = composableLambdaInstance(2051508259, false, NotificationTitle)

  @JvmField
  val backIcon: ComposableLambda = composableLambdaInstance(-629748031, false, BackIcon)

  /**
   * These two instances are created, but no field keeps them.
   */
  init {
    composableLambdaInstance(2000142360, false, NotificationSwitchOff)
    composableLambdaInstance(-131008000, false, NotificationSwitchOn)
  }
}
