/*
 * Shows the credit limit increase page with fixed sample brand and price text, no style and
 * nothing prepended.
 */
package com.raltevo.android.vhbuildertools.credit2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.raltevo.android.vhbuildertools.productlist2.ActionInvoker
import com.raltevo.android.vhbuildertools.creditscreen.BindingAdapters

@Composable
fun BrandNameDefault() {
    val state = BrandNameTextState(
        brandText = "BrandName",
        priceText = "£400",
        style = BrandNameStyle.NONE,
        prepended = false
    )
    // remember creates the ActionInvoker once and reuses it on every recomposition.
    BindingAdapters.CreditLimitIncreasePage(
        state = state,
        onCtaClicked = remember { ActionInvoker(1) }
    )
}
