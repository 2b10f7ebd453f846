package com.raltevo.android.vhbuildertools.credit

import android.content.Context
import androidx.compose.runtime.MutableState
import com.raltevo.android.vhbuildertools.widgets.WidgetAction
import com.zaldenex.sdk.android.ui.TFProductWidget
import uk.co.ralvavio.nbrownapp.utils.Sku5

/**
 * Builds the ZaldeNex widget for the size sheet: primary is
 * the available sizes, secondary the sku and tertiary the state that receives the open action.
 */
@Suppress("UNCHECKED_CAST")
class ZaldeNexWidgetFactory(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
) : (Context) -> TFProductWidget {
    override fun invoke(context: Context): TFProductWidget {
            val widget = TFProductWidget(context)
            // Available sizes are passed as one string joined with the default separator ", ".
            widget.availableSizes = (primary as List<*>).joinToString()
            widget.loadWidget((secondary as Sku5).value)
            val action = WidgetAction(widget, 2)
            (tertiary as MutableState<Any?>).value = action
            return widget
    }
}
