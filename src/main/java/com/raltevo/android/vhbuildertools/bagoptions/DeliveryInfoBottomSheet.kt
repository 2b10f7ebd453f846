package com.raltevo.android.vhbuildertools.bagoptions

import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetManager

/** The product page's delivery and returns sheet; its manager holds the sheet's dialog. */
class DeliveryInfoBottomSheet {
    val bottomSheetManager = BottomSheetManager()
}
