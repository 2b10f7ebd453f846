/*
 * Routes a click by type: 0 and 1 hand it to delivery-info listeners built around a bag item
 * holder or a product holder, and any other value treats view as a checkout delivery fragment that
 * shows its dialog. view and obj are untyped, so each branch casts them and throws when they do
 * not match type.
 */
package com.raltevo.android.vhbuildertools.bag

import android.view.View
import com.raltevo.android.vhbuildertools.checkout.CheckoutDeliveryFragment
import com.raltevo.android.vhbuildertools.customer.CustomerDetailsResponse
import com.raltevo.android.vhbuildertools.init.VisitorFlagsManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import java.io.Serializable

class BagActionClickListener(private val view: Any, private val action: Boolean, private val obj: Serializable?, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> DeliveryInfoClickListener(view as BagItemViewHolder2, action, obj).onClick(v)
            1 -> ProductDeliveryInfoClickListener(view as BagProductViewHolder, action, obj).onClick(v)
            else -> {
                val context = (view as CheckoutDeliveryFragment).context
                // A detached fragment has no context, and the click is then ignored, tracking
                // included.
                if (context != null) {
                    if (action) {
                        (view.abTestingService as VisitorFlagsManager).track("checkout_unlimited_delivery_banner_click")
                    }
                    // obj must be a non-null CustomerDetailsResponse, or the cast throws.
                    view.showPandpDialog(context as FragmentContextWrapper, obj as CustomerDetailsResponse)
                }
            }
        }
    }
}
