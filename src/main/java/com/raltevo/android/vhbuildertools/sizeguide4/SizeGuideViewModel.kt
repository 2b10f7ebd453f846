/*
 * Keeps the selected size chart in a MutableStateFlow whose first value depends on the brand. It
 * exposes that chart read-only as selectedGuideFlow, while SizeGuideSelector writes new choices
 * into selectedGuideState.
 */
package com.raltevo.android.vhbuildertools.sizeguide4

import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.brands.Brand
import com.raltevo.android.vhbuildertools.sizeguide.BrandNameTextState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class SizeGuideViewModel(val brand: Brand) : ViewModel() {

    // The initially selected guide depends on the brand.
    val selectedGuideState =
        MutableStateFlow(
            SizeChartHolder(
                (BrandNameTextState.CHARTS as List<SizeChart>).first {
                    // JACAMO starts on the chart named "Menswear" and every other brand on
                    // "Womenswear". If CHARTS has no chart of that name, first throws and the view
                    // model cannot be built.
                    it.name == if (brand == Brand.JACAMO) "Menswear" else "Womenswear"
                }
            )
        )
    /**
     * Readers collect this read-only view, while writes go through selectedGuideState.
     */
    val selectedGuideFlow = selectedGuideState.asStateFlow()
}
