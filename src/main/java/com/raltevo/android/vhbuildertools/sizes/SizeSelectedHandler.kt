package com.raltevo.android.vhbuildertools.sizes

import com.raltevo.android.vhbuildertools.productdetail.ProductDetailsFragment
import com.raltevo.android.vhbuildertools.productdetail.SizeColourSelectorOption

/** A size was picked in the size sheet: it is selected, the sheet closes, and with addToBag the item goes into the bag. */
class SizeSelectedHandler(
    private val fragment: ProductDetailsFragment,
    private val addToBag: Boolean
) : (SizeColourSelectorOption) -> Unit {
    override fun invoke(option: SizeColourSelectorOption) {
        fragment.viewModel.onSizeOptionSelected(option)
        fragment.bottomSheetHelper.dismiss()
        if (addToBag) {
            fragment.addToBag()
        }
    }
}
