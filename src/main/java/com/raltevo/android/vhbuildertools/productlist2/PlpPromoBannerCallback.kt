package com.raltevo.android.vhbuildertools.productlist2

import android.content.ClipData
import android.content.ClipboardManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetManager
import com.raltevo.android.vhbuildertools.callback.PromoBannerCallback
import com.raltevo.android.vhbuildertools.resources3.StringResources

/**
 * The product list's promo banner buttons, handled as the bag's promo banner does
 * (bag/PromoClickListener): the terms open in a text sheet, the code is copied to the clipboard.
 */
class PlpPromoBannerCallback(private val fragment: Fragment) : PromoBannerCallback {

    private val sheet = BottomSheetManager()

    override fun onInfoButtonClick(offerTerms: String) {
        sheet.showTextSheet(
            fragment.requireContext(),
            offerTerms,
            fragment.getString(StringResources.offer_code_terms)
        )
    }

    override fun onCopyButtonClick(offerCode: String) {
        val clipboard = fragment.requireContext().getSystemService("clipboard") as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(fragment.getString(StringResources.copy_code), offerCode))
        Toast.makeText(fragment.requireContext(), StringResources.copy_success, Toast.LENGTH_SHORT).show()
    }
}
