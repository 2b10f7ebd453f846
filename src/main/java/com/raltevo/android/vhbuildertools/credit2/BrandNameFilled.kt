/*
 * Shows the credit limit increase page with the same sample text and style as BrandNameDefault,
 * but with prepended set to true.
 */
package com.raltevo.android.vhbuildertools.credit2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.raltevo.android.vhbuildertools.productlist2.ActionInvoker
import com.raltevo.android.vhbuildertools.creditscreen.BindingAdapters

@Composable
fun BrandNameFilled() {
    val state = BrandNameTextState(
        brandText = "BrandName",
        priceText = "£400",
        style = BrandNameStyle.NONE,
        prepended = true
    )
    // The handler is remembered, so recomposition reuses the same ActionInvoker(3).
    BindingAdapters.CreditLimitIncreasePage(
        state = state,
        onCtaClicked = remember { ActionInvoker(3) }
    )
}
