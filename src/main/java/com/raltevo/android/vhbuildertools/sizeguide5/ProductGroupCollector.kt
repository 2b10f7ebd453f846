/*
 * Turns each size guide received from upstream into exactly one UI state and emits it to the
 * downstream collector, in the same order it arrived.
 */
package com.raltevo.android.vhbuildertools.sizeguide5

import com.raltevo.android.vhbuildertools.sizeguide.CategoryListState
import com.raltevo.android.vhbuildertools.sizeguide.ErrorSizeGuidesUiState
import com.raltevo.android.vhbuildertools.sizeguide.SizeGuideDefaults
import com.raltevo.android.vhbuildertools.sizeguide.SizeGuideGroupsState
import com.raltevo.android.vhbuildertools.sizeguide7.Group
import com.raltevo.android.vhbuildertools.sizeguide7.ProductSizeGuide
import kotlinx.coroutines.flow.FlowCollector

class ProductGroupCollector(val downstream: FlowCollector<SizeGuideDefaults>) : FlowCollector<ProductSizeGuide?> {

    override suspend fun emit(value: ProductSizeGuide?): Unit {
        // A single group skips group choice and shows that group's categories directly, while two
        // or more groups show the group list.
        val state: SizeGuideDefaults = if (value != null && value.groups.size == 1) {
            val groups: List<Group> = value.groups
            val first: Group = groups.first()
            CategoryListState(first.categories)
        } else if (value != null && value.groups.size > 1) {
            SizeGuideGroupsState(value.groups)
        } else {
            // Reached both for a null guide and for a guide whose groups list is empty.
            ErrorSizeGuidesUiState.INSTANCE
        }

        downstream.emit(state)
    }
}
