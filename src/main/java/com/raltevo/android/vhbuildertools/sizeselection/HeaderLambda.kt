package com.raltevo.android.vhbuildertools.sizeselection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.bottomsheet2.SheetTitle
import com.raltevo.android.vhbuildertools.pdpevents.StringRes
import com.raltevo.android.vhbuildertools.sizeguide.SizeGuideStrings
import uk.co.ralvavio.nbrownapp.utils.Sku5

/**
 * Header of the size sheet: the "Select size" title and, while shouldShow holds and a profile action
 * exists, the ZaldeNex line (the recommended size once known, else the offer to get one). Tapping the
 * line opens the ZaldeNex profile and tracks the iframe being opened.
 */
class HeaderLambda(
    private val zaldeNexAction: (() -> Unit)?,
    private val analyticsService: AnalyticsService,
    private val sku: Sku5,
    private val shouldShow: MutableState<Boolean>,
    private val selectedSize: MutableState<String?>,
) {
    @Composable
    operator fun invoke() {
        SheetTitle(title = stringResource(StringRes.select_size))
        if (shouldShow.value && zaldeNexAction != null) {
            val size = selectedSize.value
            Text(
                text = if (size != null) {
                    stringResource(SizeGuideStrings.your_zaldenex_size_is) + " " + size
                } else {
                    stringResource(SizeGuideStrings.get_a_size_recommendation)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        zaldeNexAction.invoke()
                        analyticsService.track(
                            AnalyticsEvent.ZaldeNexEvent(
                                AnalyticsEvent.ZaldeNexEvent.ZaldeNexInteractionCategory.ZALDENEX_IFRAME_OPEN,
                                productId = sku.value
                            )
                        )
                    }
                    .padding(start = 32.dp, end = 32.dp, bottom = 16.dp),
            )
        }
    }
}
