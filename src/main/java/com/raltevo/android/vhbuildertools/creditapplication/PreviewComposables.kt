/*
 * Wraps each preview function as a composable lambda instance under a fixed key. The three UI
 * previews are exposed as JvmField properties, while the init block builds the three credit-state
 * previews when the object is first initialised.
 */
package com.raltevo.android.vhbuildertools.creditapplication

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object PreviewComposables {
    //<editor-fold desc="Composables">
    @JvmField
    val paddedContentLambda = composableLambdaInstance(620055209, false, PaddedContentPreview)
    @JvmField
    val complyToAgreementLambda = composableLambdaInstance(1716870830, false, ComplyToAgreementPreview)
    @JvmField
    val downloadPdfLambda = composableLambdaInstance(1308964968, false, DownloadPdfPreview)

    //</editor-fold>

    //<editor-fold desc="States">
    init {
        composableLambdaInstance(-623478537, false, CreditCheckPreview)
        composableLambdaInstance(1235289047, false, AssumedPassPreview)
        composableLambdaInstance(-2069645831, false, AssumedPassAltPreview)
    }
    //</editor-fold>
}
