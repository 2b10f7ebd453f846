/*
 * Hosts a product widget and loads it at most once, the first time a non-null SKU value arrives;
 * any size list is handed to the widget as one string joined with ", ".
 */
package uk.co.ralvavio.nbrownapp.core.zaldenex

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zaldenex.sdk.android.ui.TFProductWidget
import uk.co.ralvavio.nbrownapp.utils.Sku5

class ZaldeNexOverlayLauncherView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {


  /**
   * The lambda ignores the widget and sets this view's own layout params to zero by zero.
   */
  val productWidget = TFProductWidget(context).also {
    layoutParams = ViewGroup.LayoutParams(0, 0)
  }
  private var widgetLoaded = false

  fun setAvailableSizes(sizes: List<String?>?) {
    sizes?.joinToString()?.let { productWidget.availableSizes = it }
  }

  fun setSku5(sku5: Sku5?) {
    val sku = sku5?.value
    // Later calls, even with a different SKU, do nothing once loading has happened; a null SKU or
    // SKU value leaves the widget unadded.
    if (!widgetLoaded && sku != null) {
      addView(productWidget)
      productWidget.loadWidget(sku)
      widgetLoaded = true
    }
  }

}
