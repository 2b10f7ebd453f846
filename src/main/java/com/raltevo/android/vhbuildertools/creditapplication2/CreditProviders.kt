/*
 * Composable body that provides the activity's analytics tracker as LocalAnalyticsService and its
 * font family as AppTypography.LocalFontFamily to ComposableSingletons.panelLambda. It skips
 * entirely when the change bits masked with 3 equal 2 and the composer is skipping.
 */
package com.raltevo.android.vhbuildertools.creditapplication2

import com.raltevo.android.vhbuildertools.analytics3.LocalAnalyticsService
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.raltevo.android.vhbuildertools.snackbar.AppTypography
import com.raltevo.android.vhbuildertools.uiutils.ComposeUtils
import uk.co.ralvavio.nbrownapp.credit.feature.CreditApplicationActivity

class CreditProviders(val activity: CreditApplicationActivity) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            // Both values are read from the activity again on each recomposition that is not
            // skipped.
            val providedValues = arrayOf(
                LocalAnalyticsService.provides(activity.analyticsTracker),
                AppTypography.LocalFontFamily.provides(activity.fontFamily)
            )
            ComposeUtils.provideLocals(providedValues, ComposableSingletons.panelLambda, composer, 56)
        }
    }
}
