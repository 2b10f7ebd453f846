/*
 * Renders the ZaldeNex widget from the view model's current product, passing its parsed SKU, its
 * variant sizes and an enabled flag.
 */
package com.raltevo.android.vhbuildertools.productdetail

import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.zaldenex.ZaldeNexWidget
import uk.co.ralvavio.nbrownapp.core.graphql.scalars.sku.Sku
import androidx.compose.runtime.Composable

// Shown only when the current product has a SKU that can be parsed.
@Composable
fun ZaldeNexComposable(fragment: ProductDetailsFragment) {
    val viewModel = fragment.viewModel
    viewModel.apply {
        // A missing product or SKU reaches the parser as an empty string.
        val string = productLiveData.value?.sku ?: ""
        val sku = Sku.parse(string)
        if (sku != null) {
            val variants = productLiveData.value?.variants
            // Variants without a size are dropped, and a missing variant list gives an empty
            // array.
            val sizes: Array<String> = variants?.mapNotNull{it.size}?.toTypedArray()?: arrayOf()
            // Enabled only when the B check on feature_zaldenex_enabled passes and
            // zaldeNexAvailable is true; a null availability counts as false.
            val enabled = com.raltevo.android.vhbuildertools.r1.o.B(RemoteConfigManager, "feature_zaldenex_enabled") &&
                zaldeNexAvailable.value == true
            ZaldeNexWidget(fragment, sku, sizes , enabled, OwnerHolder(fragment))
        }
    }
}
