package com.raltevo.android.vhbuildertools.productcard

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Size of a product card in the product list grid; the grid fits as many 180dp columns as the
 * screen width allows (plp/ProductListScreenKt).
 */
object ProductCardSize {
    val width: Dp = 180.dp
}
