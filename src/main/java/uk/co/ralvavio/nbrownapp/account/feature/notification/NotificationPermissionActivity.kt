package uk.co.ralvavio.nbrownapp.account.feature.notification

import android.os.Bundle
import com.raltevo.android.vhbuildertools.activity.setContent
import com.raltevo.android.vhbuildertools.font.FontFamily
import com.raltevo.android.vhbuildertools.notification.NotificationPermissionContent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Activity hosting the notification permission screen.
 */
@AndroidEntryPoint
class NotificationPermissionActivity : Hilt_NotificationPermissionActivity() {

    /**
     * Injected by Hilt during super.onCreate, so it is only usable after that call returns;
     * onCreate itself never reads it.
     */
    @Inject
    lateinit var fontFamily: FontFamily

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run first so Hilt injection and the saved state restore happen before the content
        // is built.
        super.onCreate(savedInstanceState)
        setContent {
            com.raltevo.android.vhbuildertools.notification.NotificationPermissionContent(this)
        }
    }

}
