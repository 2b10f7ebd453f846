package com.raltevo.android.vhbuildertools.sizeguide4

class SizeGuideSelector(private val sizeGuideViewModel: SizeGuideViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        // first throws if no chart has this name, so value must come from the chart names.
        sizeGuideViewModel.selectedGuideState.value =
            SizeChartHolder(BrandNameTextState.sizeCharts.first { it.name == value })
    }
}
