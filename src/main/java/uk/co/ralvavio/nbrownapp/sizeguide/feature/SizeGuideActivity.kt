/*
 * An activity that, once created, hands its whole screen to the Compose content built by
 * SizeGuideActivityContent from itself, with a font family and an analytics service field-injected
 * through its Hilt base class.
 */
package uk.co.ralvavio.nbrownapp.sizeguide.feature

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.text.font.FontFamily
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.sizeguide.SizeGuideActivityContent
import javax.inject.Inject

@Suppress("RedundantOverride")
class SizeGuideActivity : Hilt_SizeGuideActivity() {

    @Inject
    lateinit var fontFamily: FontFamily

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before setContent so the base class setup, including Hilt injection of the fields
        // above, is done first.
        super.onCreate(savedInstanceState)
        // Sets the Compose content of the activity
        setContent { SizeGuideActivityContent(this)() }
    }
}
