package com.raltevo.android.vhbuildertools.creditapplication

import com.raltevo.android.vhbuildertools.creditapplication.CreditApplicationStepThreeUiState.LoadingUiState
import com.raltevo.android.vhbuildertools.filedownload.TitleUriEvent
import com.raltevo.android.vhbuildertools.creditapplication2.CreditNavConstants
import com.raltevo.android.vhbuildertools.pz.p
import com.raltevo.android.vhbuildertools.r1.n
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse

object AssumedPassPreview : Function2<n?, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: n?,
        changed: Int
    ) {
        if (((changed and 3) != 2 || !(composer as com.raltevo.android.vhbuildertools.r1.p).G())) {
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
            val composerImpl = composer as com.raltevo.android.vhbuildertools.r1.p
            // Each preview uses its own group key; reusing one from another preview would mix
            // their remembered slots.
            composerImpl.b0(-298680272)
            var navActionListener = composerImpl.Q()
            if (navActionListener === com.raltevo.android.vhbuildertools.r1.m.b) {
                navActionListener = { _: Any? -> }
                composerImpl.l0(navActionListener)
            }
            composerImpl.t(false)
            CreditApplicationScreen(
                uiState = uiState,
                navActionListener = navActionListener as (Any?) -> Unit,
                showSnackBarListener = p(arrayOf<CreditNavConstants>()),
                onNavigateToLoginScreen = p(arrayOf<TitleUriEvent>()),
                composerImpl,
                48
            )
        } else (composer as com.raltevo.android.vhbuildertools.r1.p).U()
    }
}
