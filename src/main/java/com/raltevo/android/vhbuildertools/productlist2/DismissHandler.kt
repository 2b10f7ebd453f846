package com.raltevo.android.vhbuildertools.productlist2

import android.content.DialogInterface
import com.raltevo.android.vhbuildertools.checkout.CheckoutItemHolder
import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2

/**
 * One dismiss listener shared by two screens; target must match the case or the cast throws.
 */
class DismissHandler(
    val target: Any,
    val caseIndex: Int,
) : DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface) {
        when (caseIndex) {
            0 -> {
                val r1 = target as ProductListFragment
                val vb1 = r1.bottomSheetBinding
                vb1.seeAllLayout.seeAllContainer.setVisibility(8)
                val vb2 = r1.bottomSheetBinding
                vb2.filterOptionsBinding.descriptionLine2Layout.setVisibility(0)
            }
            else -> {
                val g = target as CheckoutItemHolder
                // Leaving at INIT_CARD keeps the user on the screen; any other step backs out of
                // checkout.
                if (g.itemState != PaymentViewModel2.PaymentStep.INIT_CARD) {
                    val activity = g.dataSource.getCheckoutActivity()
                    if (activity != null) {
                        activity.onBackPressed()
                    }
                }
            }
        }
    }
}
