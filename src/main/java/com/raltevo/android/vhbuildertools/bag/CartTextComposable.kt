/*
 * Draws a CartText inside a row that is pushed down by topPadding dp, passing the title and
 * subtitle through unchanged.
 */
package com.raltevo.android.vhbuildertools.bag

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.components.CartText
import com.raltevo.android.vhbuildertools.mz.f
import com.raltevo.android.vhbuildertools.page.LocaleType
import com.raltevo.android.vhbuildertools.page.SourcePage

@Composable
fun CartTextComposable(
    topPadding: Float,
    title: String,
    subtitle: String,
    sku: String,
    locale: String
) {
    Row(
        modifier = Modifier
            .padding(top = topPadding.dp)
    ) {
        // The first argument is the result of f.u for the sku, the cart source page and the locale
        // string converted by LocaleType.fromValue.
        CartText(f.u(sku, SourcePage.CART, LocaleType.fromValue(locale)), title, subtitle)
    }
}
