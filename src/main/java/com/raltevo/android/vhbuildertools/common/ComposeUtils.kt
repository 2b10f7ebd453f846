package com.raltevo.android.vhbuildertools.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.viewinterop.AndroidView
import com.raltevo.android.vhbuildertools.credit.ZaldeNexWidgetFactory
import uk.co.ralvavio.nbrownapp.utils.Sku5

object ComposeUtils {
    /**
     * Hosts the ZaldeNex widget for sku5 with the given sizes and returns the action that opens its
     * profile; null until the widget has been built.
     */
    @Composable
    fun createZaldeNexAction(sku5: Sku5, availableSizes: List<String>): (() -> Unit)? {
        val action = remember { mutableStateOf<Any?>(null) }
        AndroidView(factory = ZaldeNexWidgetFactory(availableSizes, sku5, action))
        @Suppress("UNCHECKED_CAST")
        return action.value as (() -> Unit)?
    }
}
