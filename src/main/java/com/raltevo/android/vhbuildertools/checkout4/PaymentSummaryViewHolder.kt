/*
 * Hosts an embedded order-confirmation placement in a compose view row, turning the bag lines into
 * cart items and passing them, with the order total, payment type, currency and label, to the
 * embedded placement call.
 */
package com.raltevo.android.vhbuildertools.checkout4

import androidx.compose.runtime.Composable
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.account.LoggedInAuthState
import com.raltevo.android.vhbuildertools.binding.OrderConfirmationRoktBinding
import com.raltevo.android.vhbuildertools.model3.BagObject
import java.math.BigDecimal
import uk.co.ralvavio.nbrownapp.core.rokt.RoktCartItem
import uk.co.ralvavio.nbrownapp.core.rokt.showRoktEmbedded
import uk.co.ralvavio.nbrownapp.utils.Sku

class PaymentSummaryViewHolder(
    val binding: OrderConfirmationRoktBinding,
    val authState: LoggedInAuthState,
    val total: BigDecimal?,
    val paymentType: String,
    val currency: String,
    val label: String?,
    val cartItems: List<BagObject>
) : RecyclerView.ViewHolder(binding.composeView) {

    /**
     * The Rokt placement for this order; bag lines whose sku7 doesn't parse are left out of the
     * cart list.
     */
    @Composable
    fun Content() {
        // Each parsed sku is reduced with Sku.toSku5; the product name falls back to empty when
        // bagPageObj or productName is null, while quantity and price pass through unchanged.
        val items = ArrayList(cartItems.mapNotNull { bagObject ->
            Sku.parse(bagObject.sku7)?.let { sku ->
                RoktCartItem(Sku.toSku5(sku), bagObject.bagPageObj?.productName.orEmpty(), bagObject.quantity, bagObject.price)
            }
        })
        showRoktEmbedded(authState, total, paymentType, currency, label, items)
    }
}
