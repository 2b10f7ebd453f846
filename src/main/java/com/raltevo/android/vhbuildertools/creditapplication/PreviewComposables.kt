package com.raltevo.android.vhbuildertools.creditapplication

import androidx.compose.runtime.internal.ComposableLambda

/**
 * Holds the composable lambdas used by the credit application previews, built once when the object
 * is first loaded.
 */
object PreviewComposables {
    //<editor-fold desc="Composables">
    @JvmField
    val paddedContentLambda = s(620055209, false, PaddedContentPreview)
    @JvmField
    val complyToAgreementLambda = s(1716870830, false, ComplyToAgreementPreview)
    @JvmField
    val downloadPdfLambda = s(1308964968, false, DownloadPdfPreview)

    //</editor-fold>

    //<editor-fold desc="States">
    init {
        // The state previews are wrapped here only for their side effect; the results are not
        // stored in fields.
        s(-623478537, false, CreditCheckPreview)
        s(1235289047, false, AssumedPassPreview)
        s(-2069645831, false, AssumedPassAltPreview)
    }
    //</editor-fold>
}
