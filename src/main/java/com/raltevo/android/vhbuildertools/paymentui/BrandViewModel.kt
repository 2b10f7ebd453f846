/*
 * Holds the brand's display name in a state flow, set once from the Brand given at construction.
 */
package com.raltevo.android.vhbuildertools.paymentui

import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.brands.Brand
import kotlinx.coroutines.flow.MutableStateFlow

internal class BrandViewModel(
    brand: Brand
) : ViewModel() {

    val uiState = MutableStateFlow(CreditBrandName(brand.displayName))
}
