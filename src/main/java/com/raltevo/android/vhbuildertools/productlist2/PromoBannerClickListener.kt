/*
 * Routes a promo banner button tap to the holder's promoBannerCallback. Action 0 passes the
 * banner's offer terms to onInfoButtonClick; any other value passes its offer code to
 * onCopyButtonClick.
 */
package com.raltevo.android.vhbuildertools.productlist2

import android.view.View
import com.raltevo.android.vhbuildertools.appconfig.ContentDataModel.PromoBanner2

class PromoBannerClickListener(
    private val holder: PromoBannerViewHolder,
    private val viewModel: PromoBanner2,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 0: show the offer terms, otherwise copy the offer code
        when (action) {
            0 -> holder.promoBannerCallback.onInfoButtonClick(viewModel.offerTerms)
            else -> holder.promoBannerCallback.onCopyButtonClick(viewModel.offerCode)
        }
    }
}
