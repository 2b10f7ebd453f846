/*
 * Waits 500 ms, then writes the add-to-bag visibility into the fragment's view model and refreshes
 * the add-to-bag container's visibility.
 */
package com.raltevo.android.vhbuildertools.productdetail

import com.raltevo.android.vhbuildertools.ui.ViewUtils
import kotlinx.coroutines.delay

class DelayedVisibilityCoroutine(private val fragment: ProductDetailsFragment, private val visible: Boolean) {

    suspend fun run() {
        delay(500L)
        fragment.viewModel.addToBagVisible.value = visible
        // The binding is only read while the fragment is still added.
        if (fragment.isAdded) {
            val binding = fragment.binding
            ViewUtils.refreshVisibility(binding.addToBagContainer)
        }
    }
}
