package com.raltevo.android.vhbuildertools.sizeguide

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.raltevo.android.vhbuildertools.analytics3.LocalAnalyticsService
import com.raltevo.android.vhbuildertools.theme.LocalFontFamily
import uk.co.ralvavio.nbrownapp.sizeguide.feature.SizeGuideActivity

/**
 * Size Guide Activity Content.
 * @property activity SizeGuideActivity
 */
class SizeGuideActivityContent(private val activity: SizeGuideActivity) {
    /**
     * Reads the activity's analytics service and font family on each composition and provides them
     * as locals, so SizeGuideScreenContent and its children get them without passing parameters.
     */
    @Composable
    operator fun invoke() {
        val getService = activity.analyticsService
        val fontFamily = activity.fontFamily

        /**
         * Provides the analytics service and the app font family to the compose tree.
         **/
        CompositionLocalProvider(
            LocalAnalyticsService provides getService,
            LocalFontFamily provides fontFamily,
        ) {
            // Everything inside this lambda sees the provided values, and content placed outside
            // it does not.
            SizeGuideScreenContent()
        }
    }
}
