/*
 * Holds the arguments of one MarketingOfferScreen call so the screen can be invoked again later as
 * a (Composer?, Int) function. The flags given to invoke are ignored; the stored changed value,
 * with bit 0 set, goes through updateChangedFlags, and default is passed on as stored.
 */
package com.raltevo.android.vhbuildertools.featureflow

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.runtime.updateChangedFlags
import com.raltevo.android.vhbuildertools.uievent.UiEvent
import com.raltetia.core.models.PartnerAppConfigMode

// Re-runs MarketingOfferScreen on recomposition with the flags of the first call.
internal class FeatureComposable(
    private val viewModel: MarketingOfferViewModel,
    private val partnerAppConfigMode: PartnerAppConfigMode,
    private val onFeatureDone: (shouldClose: Boolean) -> Unit,
    private val onEvent: (UiEvent) -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, ignoredFlags: Int) {
        // For example, changed = 4 is passed on as updateChangedFlags(5), while changed = 5 stays
        // 5.
        MarketingOfferScreen(
            viewModel = viewModel,
            partnerAppConfigMode = partnerAppConfigMode,
            onFeatureDone = onFeatureDone,
            onEvent = onEvent,
            modifier = modifier,
            composer,
            updateChangedFlags(changed or 1),
            default
        )
    }
}
