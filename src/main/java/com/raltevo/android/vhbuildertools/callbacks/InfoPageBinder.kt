package com.raltevo.android.vhbuildertools.callbacks

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.raltevo.android.vhbuildertools.delivery4.DeliveryInfo

/** Fills the returns tab of the delivery sheet with the returns text (HTML) of the delivery info. */
class InfoPageBinder(private val deliveryInfo: DeliveryInfo, private val page: Int) : (ViewGroup) -> Unit {
    override fun invoke(container: ViewGroup) {
        val text = deliveryInfo.returnsInfo.orEmpty()
        container.addView(TextView(container.context).apply { setText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)) })
    }
}
