/*
 * Reacts to a dialog being dismissed, chosen by caseIndex: case 0 hides the fragment's see-all
 * panel (GONE) and shows its description row (VISIBLE), and any other index treats target as a
 * checkout item holder and steps back through the checkout activity.
 */
package com.raltevo.android.vhbuildertools.productlist2

import android.content.DialogInterface
import com.raltevo.android.vhbuildertools.checkout.CheckoutItemHolder
import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2

class DismissHandler(
    val target: Any,
    val caseIndex: Int,
) : DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface) {
        when (caseIndex) {
            0 -> {
                val fragment = target as ProductListFragment
                fragment.bottomSheetBinding.seeAllLayout.seeAllContainer.setVisibility(8)
                fragment.bottomSheetBinding.filterOptionsBinding.descriptionLine2Layout.setVisibility(0)
            }
            else -> {
                val holder = target as CheckoutItemHolder
                // At INIT_CARD the dismissal is left alone; at any other step back is pressed, and
                // nothing happens when no checkout activity is returned.
                if (holder.itemState != PaymentViewModel2.PaymentStep.INIT_CARD) {
                    val activity = holder.dataSource.getCheckoutActivity()
                    if (activity != null) {
                        activity.onBackPressed()
                    }
                }
            }
        }
    }
}
