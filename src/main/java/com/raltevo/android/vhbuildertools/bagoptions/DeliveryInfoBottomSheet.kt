package com.raltevo.android.vhbuildertools.bagoptions

import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetPresenter

/**
 * The product page's delivery and returns sheet: holds the manager its tabbed dialog is shown
 * and dismissed through (productdetail/PdpClickListener builds the pages).
 */
class DeliveryInfoBottomSheet {
    val bottomSheetManager = BottomSheetPresenter()
}
