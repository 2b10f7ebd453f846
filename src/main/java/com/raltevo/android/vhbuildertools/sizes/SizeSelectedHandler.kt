package com.raltevo.android.vhbuildertools.sizes

import com.raltevo.android.vhbuildertools.productdetail.ProductDetailsFragment
import com.raltevo.android.vhbuildertools.productdetail.SizeColourSelectorOptionObject

/** A size was picked in the size sheet: it is selected, the sheet closes, and with addToBag the item goes into the bag. */
class SizeSelectedHandler(
    private val fragment: ProductDetailsFragment,
    private val addToBag: Boolean
) : (SizeColourSelectorOptionObject) -> Unit {
    override fun invoke(option: SizeColourSelectorOptionObject) {
        fragment.viewModel.onSizeOptionSelected(option)
        fragment.bottomSheetHelper.dismiss()
        if (addToBag) {
            fragment.addToBag()
        }
    }
}
