/*
 * Shows the debug screen. onCreate runs the Hilt-aware super.onCreate first and only then sets
 * Compose content to the composable that DebugActivityContent builds from this activity.
 */
package uk.co.ralvavio.nbrownapp.debug.feature

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.text.font.FontFamily
import com.raltevo.android.vhbuildertools.debug.DebugActivityContent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DebugUtilsActivity : Hilt_DebugUtilsActivity() {
    /**
     * Injected during super.onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var uiFactory: FontFamily

    // The font family DebugActivityContent provides to the screen.
    val fontFamily: FontFamily get() = uiFactory

    override fun onCreate(savedInstanceState: Bundle?) = super.onCreate(savedInstanceState).also {
        setContent {
            DebugActivityContent(this)()
        }
    }
}
