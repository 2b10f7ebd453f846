/*
 * Acts as the dropdown callback by replacing the view model's selected guide with the chart of
 * that name. first throws when no chart name matches.
 */
package com.raltevo.android.vhbuildertools.sizeguide4

import com.raltevo.android.vhbuildertools.sizeguide.BrandNameTextState

class SizeGuideSelector(private val sizeGuideViewModel: SizeGuideViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        sizeGuideViewModel.selectedGuideState.value =
            SizeChartHolder((BrandNameTextState.CHARTS as List<SizeChart>).first { it.name == value })
    }
}
