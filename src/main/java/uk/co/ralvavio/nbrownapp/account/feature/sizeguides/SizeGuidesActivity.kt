/*
 * Hosts the size guides screen. On creation it sets Compose content built from a SizeGuidesContent
 * made with this activity. Hilt fills the navigator, font family and analytics service fields once
 * the base class's onCreate has run.
 */
package uk.co.ralvavio.nbrownapp.account.feature.sizeguides

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.text.font.FontFamily
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.sizeguide2.SizeGuidesContent
import com.raltevo.android.vhbuildertools.sizeguides.SizeGuidesNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Activity hosting the size guides screen.
 */
@AndroidEntryPoint
class SizeGuidesActivity : Hilt_SizeGuidesActivity() {

    @Inject
    lateinit var sizeGuidesNavigator: SizeGuidesNavigator

    @Inject
    lateinit var fontFamily: FontFamily

    /**
     * Given to the content as its analytics service.
     */
    @Inject
    lateinit var analyticsService: AnalyticsService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The fully qualified name builds a SizeGuidesContent from this activity, then invokes
            // that object inside the setContent lambda to produce the screen.
            com.raltevo.android.vhbuildertools.sizeguide2.SizeGuidesContent(this)()
        }
    }

}
