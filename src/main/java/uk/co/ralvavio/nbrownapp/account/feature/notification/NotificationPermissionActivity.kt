/*
 * Shows the notification permission screen as this activity's Compose content, with its text
 * defaulting to a font family injected by Hilt.
 */
package uk.co.ralvavio.nbrownapp.account.feature.notification

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import com.raltevo.android.vhbuildertools.notification.showPermissionScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Activity hosting the notification permission screen.
 */
@AndroidEntryPoint
class NotificationPermissionActivity : Hilt_NotificationPermissionActivity() {

    @Inject
    lateinit var fontFamily: FontFamily

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt injects fontFamily while the base class's onCreate runs, so reading the field
        // before this call returns throws.
        super.onCreate(savedInstanceState)
        setContent {
            ProvideTextStyle(TextStyle(fontFamily = fontFamily)) { showPermissionScreen() }
        }
    }

}
