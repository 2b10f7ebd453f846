/*
 * Provides the activity's analytics service and font family as composition locals around the size
 * guide screen content, so composables below can read them without parameters.
 */
package com.raltevo.android.vhbuildertools.sizeguide2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.raltevo.android.vhbuildertools.analytics3.LocalAnalyticsService
import com.raltevo.android.vhbuildertools.sizeguide.SizeGuideScreenContent
import com.raltevo.android.vhbuildertools.theme.LocalFontFamily
import uk.co.ralvavio.nbrownapp.account.feature.sizeguides.SizeGuidesActivity

class SizeGuidesContent(private val activity: SizeGuidesActivity) {
    @Composable
    operator fun invoke() {
        // Both values are read from the activity again on each recomposition.
        CompositionLocalProvider(
            LocalAnalyticsService provides activity.analyticsService,
            LocalFontFamily provides activity.fontFamily,
            content = { SizeGuideScreenContent() }
        )
    }
}
