/*
 * Embeds a WebView in Compose, with its height set by the view's content.
 */
package com.raltevo.android.vhbuildertools.s30

import android.content.Context
import android.webkit.WebView
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import uk.co.ralvavio.nbrownapp.utils.Sku5

@Composable
fun SizeGuideView(
    sku5: Sku5,
    onRecommendSize: (ZaldeNexRecommendation) -> Unit,
    onVisibilityChange: (ZaldeNexVisibility) -> Unit
) {

    // The SKU and both callbacks are remember keys, so a new factory lambda is built only when one
    // of them changes.
    val view: (Context) -> WebView = remember(onRecommendSize, onVisibilityChange, sku5) {
        { context ->
            WebView(context)
        }
    }

    // AndroidView calls the factory to create the WebView when it first enters composition.
    AndroidView(
        factory = view,
        modifier = Modifier
            .wrapContentHeight()
    )

}
