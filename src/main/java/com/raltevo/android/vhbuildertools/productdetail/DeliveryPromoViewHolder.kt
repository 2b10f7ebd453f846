/*
 * Binds a promotion slot inside the given view once, at construction, from an optional banner:
 * headline, subtext and an icon picked by the banner's icon value. When the banner doesn't
 * qualify, all three views are cleared instead, so a reused view keeps none of its old content.
 */
package com.raltevo.android.vhbuildertools.productdetail

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.raltevo.android.vhbuildertools.appconfig.ContentDataModel.PdpBanner
import com.raltevo.android.vhbuildertools.resources3.DrawableIds
import com.raltevo.android.vhbuildertools.resources3.ResourceIds

public class DeliveryPromoViewHolder(
    public val view: View,
    banner: PdpBanner?,
) {

    /**
     * True only for a non-null banner whose icon is "delivery" or "clickAndCollect" and whose
     * headline is non-empty; for example, icon "delivery" with headline "" gives false.
     */
    public val promoVisible: Boolean = banner != null && (
            (banner.icon == "delivery" || banner.icon == "clickAndCollect") &&
                    banner.headline.isNotEmpty()
            )

    /** Whether the slot shows a promotion (the same as promoVisible). */
    public val isEnabled: Boolean get() = promoVisible

    init {
        if (promoVisible) {
            view.findViewById<TextView>(ResourceIds.tv_delivery_promotion_slot_headline).text =
                banner?.headline ?: ""
            view.findViewById<TextView>(ResourceIds.tv_delivery_promotion_slot_subtext).text =
                banner?.subtext ?: ""
            view.findViewById<ImageView>(ResourceIds.imgv_delivery_promotion_slot_icon)
                .setImageResource(
                    when (banner?.icon ?: "") {
                        "delivery" -> DrawableIds.ic_promote_delivery
                        "clickAndCollect" -> DrawableIds.ic_promote_click_and_collect
                        else -> 0
                    }
                )
        } else {
            view.findViewById<TextView>(ResourceIds.tv_delivery_promotion_slot_headline).text =
                ""
            view.findViewById<TextView>(ResourceIds.tv_delivery_promotion_slot_subtext).text =
                ""
            // Image resource 0 sets no image.
            view.findViewById<ImageView>(ResourceIds.imgv_delivery_promotion_slot_icon)
                .setImageResource(0)
        }
    }
}
