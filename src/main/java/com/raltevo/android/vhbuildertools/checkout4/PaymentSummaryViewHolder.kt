package com.raltevo.android.vhbuildertools.checkout4

import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.account.LoggedInAuthState
import com.raltevo.android.vhbuildertools.binding.OrderConfirmationRoktBinding
import com.raltevo.android.vhbuildertools.model3.BagObject
import java.math.BigDecimal

/**
 * Total and label may be null; currency and payment type are required strings.
 */
class PaymentSummaryViewHolder(
    val binding: OrderConfirmationRoktBinding,
    val authState: LoggedInAuthState,
    val total: BigDecimal?,
    val paymentType: String,
    val currency: String,
    val label: String?,
    val cartItems: List<BagObject>
) : RecyclerView.ViewHolder(binding.composeView)
