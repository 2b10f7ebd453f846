package uk.co.ralvavio.nbrownapp.debug.feature

import android.os.Bundle
import androidx.activity.compose.setContent
import com.raltevo.android.vhbuildertools.q3.x
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DebugUtilsActivity : Hilt_DebugUtilsActivity() {
    @Inject
    lateinit var uiFactory: x

    /**
     * super.onCreate runs before setContent, so Hilt has injected uiFactory by the time the
     * composable reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) = super.onCreate(savedInstanceState).also {
        setContent {
            DebugActivityContent(uiFactory)
        }
    }
}
