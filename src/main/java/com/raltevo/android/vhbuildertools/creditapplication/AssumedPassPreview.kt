/*
 * Shows CreditApplicationScreen for an ASSUMED_PASS result with documents still in
 * LoadingUiState(false), using literal sample values and no data source. It builds the state,
 * keeps one no-op navigation listener in a remembered slot inside a replace group, and then emits
 * the screen with callbacks produced by p from empty arrays.
 */
package com.raltevo.android.vhbuildertools.creditapplication

import com.raltevo.android.vhbuildertools.creditapplication.CreditApplicationStepThreeUiState.LoadingUiState
import com.raltevo.android.vhbuildertools.filedownload.TitleUriEvent
import com.raltevo.android.vhbuildertools.creditapplication2.CreditNavConstants
import com.raltevo.android.vhbuildertools.pz.p
import androidx.compose.runtime.Composer
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse

object AssumedPassPreview : Function2<Composer?, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: Composer?,
        changed: Int
    ) {
        // Skipping happens only when changed carries 2 in its low two bits and the composer allows
        // it. Any other value, such as 1 or 3, forces the state to be rebuilt and the screen
        // re-emitted.
        if (((changed and 3) != 2 || !(composer as androidx.compose.runtime.Composer).skipping)) {
            // Of the four unnamed trailing flags, only the third is true here, which is the sole
            // difference from AssumedPassAltPreview's state.
            val uiState = CreditApplicationStepThreeUiState(
                userName = "Jane Sample",
                status = CreditCheckResponse.CreditCheckStatus.ASSUMED_PASS,
                creditBrandName = "BrandName",
                documentsUiState = LoadingUiState(false),
                creditLimitValue = "100",
                aprValue = "14.9%",
                false,
                false,
                true,
                false
            )
            val composerImpl = composer as androidx.compose.runtime.Composer
            // The replace group brackets the remembered slot, and endReplaceGroup closes it before
            // CreditApplicationScreen is emitted, so the group never contains the screen itself.
            composerImpl.startReplaceGroup(-298680272)
            var navActionListener = composerImpl.rememberedValue()
            if (navActionListener === androidx.compose.runtime.Composer.Empty) {
                navActionListener = { _: Any? -> }
                composerImpl.updateRememberedValue(navActionListener)
            }
            composerImpl.endReplaceGroup()
            CreditApplicationScreen(
                uiState = uiState,
                navActionListener = navActionListener as (Any?) -> Unit,
                showSnackBarListener = p(arrayOf<CreditNavConstants>()),
                onNavigateToLoginScreen = p(arrayOf<TitleUriEvent>()),
                composerImpl,
                48
            )
        } else (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
    }
}
