package com.raltevo.android.vhbuildertools.zaldenex

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import uk.co.ralvavio.nbrownapp.core.zaldenex.ZaldeNexCallbacksView
import uk.co.ralvavio.nbrownapp.utils.Sku5

/**
 * Hosts the ZaldeNex widget for its callbacks only (the view takes no space): the recommended size
 * goes to onSizeSelected, the widget's visibility (WidgetResult.isWidgetVisible) to onVisibility.
 */
@Composable
fun ZaldeNexWidget(sku5: Sku5, onSizeSelected: (String) -> Any?, onVisibility: (Boolean) -> Any?) {
    AndroidView(
        factory = { context ->
            ZaldeNexCallbacksView(context).apply {
                setOnSizeSelected { size -> onSizeSelected(size) }
                setOnResult { result -> onVisibility(result.isWidgetVisible) }
                setSku5(sku5)
            }
        }
    )
}
