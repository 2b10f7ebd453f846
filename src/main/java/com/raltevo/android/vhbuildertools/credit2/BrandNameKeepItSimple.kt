/*
 * Shows the credit limit increase page with the sample brand and price text in the KEEP_IT_SIMPLE
 * style, with nothing prepended.
 */
package com.raltevo.android.vhbuildertools.credit2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.raltevo.android.vhbuildertools.productlist2.ActionInvoker
import com.raltevo.android.vhbuildertools.creditscreen.BindingAdapters

@Composable
fun BrandNameKeepItSimple() {
    val state = BrandNameTextState(
        brandText = "BrandName",
        priceText = "£400",
        style = BrandNameStyle.KEEP_IT_SIMPLE,
        prepended = false
    )
    // remember creates the ActionInvoker(2) once and reuses it on every recomposition.
    BindingAdapters.CreditLimitIncreasePage(
        state = state,
        onCtaClicked = remember { ActionInvoker(2) }
    )
}
