/*
 * Composes the notification permission screen for the given activity. It wraps
 * PermissionScreenComposables.screenContent in ComposeUtils.provideLocal, using a value that
 * AppTypography derives from the activity's fontFamily.
 */
package com.raltevo.android.vhbuildertools.notification

import com.raltevo.android.vhbuildertools.compose.ComposeUtils
import androidx.compose.runtime.Composer
import com.raltevo.android.vhbuildertools.snackbar.AppTypography
import uk.co.ralvavio.nbrownapp.account.feature.notification.NotificationPermissionActivity

class NotificationPermissionContent(
  val activity: NotificationPermissionActivity,
) : Function2<Composer, Int, Unit> {
  override fun invoke(
    composer: Composer,
    changed: Int,
  ) {
    // This skips only when the low two bits of changed are 2 and the composer is skipping; the
    // activity field itself is not checked here.
    if ((changed and 3) == 2 && (composer as Composer).skipping) {
      (composer as Composer).skipToGroupEnd()
    } else {
      // Provides the activity's font family to the screen content.
      AppTypography.instance.let {
        ComposeUtils.provideLocal(
          it.c(activity.fontFamily),
          PermissionScreenComposables.screenContent,
          composer,
          56,
        )
      }
    }
  }
}
