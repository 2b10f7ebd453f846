package com.raltevo.android.vhbuildertools.credit

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.raltevo.android.vhbuildertools.bagoptions.DeliveryInfoBottomSheet
import com.raltevo.android.vhbuildertools.delivery4.DeliveryInfo

/**
 * Fills the delivery tab of the delivery sheet: one row a delivery method shown on the product
 * page (title, price, subtitle). The rows are kept in items.
 */
class DeliveryTabBinder(
    private val deliveryInfo: DeliveryInfo,
    private val items: ArrayList<Any>,
    private val sheet: DeliveryInfoBottomSheet,
    private val context: Context
) : (ViewGroup) -> Unit {
    override fun invoke(page: ViewGroup) {
        items.clear()
        deliveryInfo.methods.orEmpty().filter { it.showInDeliveryReturns != false }.forEach { items.add(it) }
        val text = items.joinToString("<br/><br/>") { item ->
            val method = item as com.raltevo.android.vhbuildertools.delivery4.DeliveryInfoNetworkObject
            "<b>${method.deliveryTitle.orEmpty()}</b> ${method.price.orEmpty()}<br/>${method.subtitle.orEmpty()}"
        }
        page.addView(TextView(context).apply { setText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)) })
    }
}
