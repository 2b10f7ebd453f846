package com.raltevo.android.vhbuildertools.legacysizeguide

import uk.co.ralvavio.nbrownapp.pdp.feature.bottomsheets.PdpProductDetailsBottomSheetComponent

/**
 * Navigation args for [PdpProductDetailsBottomSheetDestination]
 *
 * @property pdpComponents The components shown in the bottom sheet
 */
data class PdpProductDetailsBottomSheetDestinationNavArgs(
    val pdpComponents: ArrayList<PdpProductDetailsBottomSheetComponent>,
)
