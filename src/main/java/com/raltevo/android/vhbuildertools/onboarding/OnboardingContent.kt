/*
 * Supplies the activity's analytics service and font family as composition locals around the
 * onboarding preview content, written as a function object that takes a Composer and change flags.
 */
package com.raltevo.android.vhbuildertools.onboarding

import androidx.compose.runtime.Composer
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsKeys
import com.raltevo.android.vhbuildertools.common.ComposeUtils
import com.raltevo.android.vhbuildertools.snackbar.AppTypography
import uk.co.ralvavio.nbrownapp.onboarding.feature.OnboardingActivity

@Suppress("FunctionName")
class OnboardingContent(val activity: OnboardingActivity) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips when the low two bits equal 2 and the composer allows skipping; for example,
        // changed = 2 skips, while changed = 0 composes.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ComposeUtils.provideLocals(
                AnalyticsKeys.LocalAnalyticsService provides activity.analyticsService,
                AppTypography.LocalFontFamily provides activity.fontFamily,
                content = OnboardingComposables.onboardingPreviewLambda,
                composer = composer,
                changed = 56
            )
        }
    }
}
