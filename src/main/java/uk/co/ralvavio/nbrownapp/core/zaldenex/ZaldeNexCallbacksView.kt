package uk.co.ralvavio.nbrownapp.core.zaldenex

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zaldenex.sdk.android.ui.TFProductWidget
import uk.co.ralvavio.nbrownapp.utils.Sku5

/**
 * A wrapper view around [TFProductWidget] used only for its callbacks.
 * It takes up no space in the layout (zero-sized layout params).
 */
class ZaldeNexCallbacksView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var sku: Sku5? = null
    /**
     * The zero-size layout params are applied to this wrapper view itself, not to the widget,
     * because the receiver inside also is this view.
     */
    private val productWidget = TFProductWidget(context).also {
        layoutParams = ViewGroup.LayoutParams(0, 0)
    }
    private var widgetLoaded = false

    /**
     * Runs only when a SKU value, both callbacks and no earlier load are all present, so the
     * setters may be called in any order.
     */
    private fun tryLoadWidget() {
        sku?.value?.let {
            if (!widgetLoaded && productWidget.autoSizeSelectCallback != null
                && productWidget.widgetResultCallback != null
            ) {
                // Load the widget only once, when both callbacks and a SKU are present.
                addView(productWidget)
                productWidget.loadWidget(it)
                widgetLoaded = true
            }
        }
    }

    fun setAvailableSizes(sizes: List<String>?) {
        // Sizes are passed to the widget as one comma-separated string; a null list leaves the
        // widget's sizes unchanged.
        sizes?.joinToString()?.let { productWidget.availableSizes = it }
    }

    fun setOnSizeSelected(onSizeSelected: (callback: String) -> Unit) {
        productWidget.autoSizeSelectCallback = onSizeSelected
        tryLoadWidget()
    }

    fun setOnResult(onResult: (callback: TFProductWidget.WidgetResult) -> Unit) {
        productWidget.widgetResultCallback = onResult
        tryLoadWidget()
    }

    /**
     * Passing null keeps the widget unloaded until a SKU arrives, but never unloads a widget
     * already loaded.
     */
    fun setSku5(sku5: Sku5?) {
        sku = sku5
        tryLoadWidget()
    }
}
