package uk.co.ralvavio.nbrownapp.core.zaldenex

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zaldenex.sdk.android.ui.TFProductWidget
import uk.co.ralvavio.nbrownapp.utils.Sku5

/**
 * This View wraps the underlying [TFProductWidget].
 *
 * The widget is *loaded* with a [TFProductWidget.loadWidget] call
 * *and added* to the view hierarchy once both an [TFProductWidget.autoSizeSelectCallback] and a SKU are set.
 *
 * This [FrameLayout] handles the creation and addition of the actual widget reference
 * that is loaded with the SKU parameter upon [setSku5] call.
 */
class ZaldeNexAutoSizeSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    // SKU the widget is loaded with
    private var sku: Sku5? = null

    private val widget: TFProductWidget
    private var widgetLoaded = false

    init {
        widget = TFProductWidget(context)

        // We don't really care about making the widget visible so setting bounds to 0,0.
        layoutParams = ViewGroup.LayoutParams(0, 0)
    }

    // Widget loading may be timed differently as both the size callback and SKU will be set at different times.
    // This utility function does that for us, once both are set it'll add the view to the hierarchy and attempt
    // to load it with the SKU.
    private fun tryLoadWidget() {
        val skuValue = sku?.value

        // Loads at most once: later setSku5 or setOnSizeSelected calls don't reload the widget, so
        // a changed SKU after loading is not picked up.
        if (!widgetLoaded &&
            widget.autoSizeSelectCallback != null &&
            skuValue != null
        ) {
            // The widget joins the hierarchy only here, so it is added once and only with both a
            // callback and a SKU present.
            addView(widget)
            widget.loadWidget(skuValue)
            widgetLoaded = true
        }
    }

    fun setAvailableSizes(sizes: List<String>?) {
        // A null list returns early and leaves any earlier sizes in place; the list is joined with
        // ", ", so ["S", "M"] becomes "S, M".
        val combinedSizes = sizes?.joinToString() ?: return
        widget.availableSizes = combinedSizes
    }

    fun setOnSizeSelected(onSizeSelected: (size: String) -> Unit) {
        widget.autoSizeSelectCallback = onSizeSelected
        // Either setter may run first; both call tryLoadWidget so loading happens after whichever
        // arrives last.
        tryLoadWidget()
    }

    fun setSku5(sku5: Sku5?) {
        sku = sku5
        tryLoadWidget()
    }
}
