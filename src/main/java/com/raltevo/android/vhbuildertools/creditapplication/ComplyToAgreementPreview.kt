/*
 * Emits no UI: it reads the AnalyticsService and the Android Context from composition locals and
 * tracks an ErrorMessageEvent tagged "complytoagreement" with the localized unchecked-error text.
 * The opt-in covers Composer.consume. The event is sent on every composition that is not skipped.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package com.raltevo.android.vhbuildertools.creditapplication

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.analytics3.LocalAnalyticsService
import com.raltevo.android.vhbuildertools.creditapplication2.Strings
import com.raltevo.android.vhbuildertools.creditapplication3.ErrorMessageEvent
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext

object ComplyToAgreementPreview : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int
    ) {
        if (((changed and 3) != 2 || !(composer as Composer).skipping)) {
            val composerImpl = composer as Composer
            (composerImpl.consume(LocalAnalyticsService) as AnalyticsService)
                .track(
                    ErrorMessageEvent(
                        "complytoagreement",
                        composerImpl.consume(LocalContext).getString(Strings.unchecked_error_message)
                    )
                )
        } else (composer as Composer).skipToGroupEnd()
    }
}
