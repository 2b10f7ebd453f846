/*
 * Implements one Function1 whose branch is picked by the kind set in its constructor, keeping
 * arguments in generic slots and casting them back on invoke. For the bag view model it stores an
 * optional message pair and calls fetchItemsInOrder with the next index, so each call moves the
 * removal sequence one step. For the reviews state it builds a header content object and a row
 * content object and passes them, with the item count and a key accessor, to calls on the argument
 * cast to r0.l.
 */
package com.raltevo.android.vhbuildertools.bag

import com.raltevo.android.vhbuildertools.basket.BagProductRemoveObject
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.reviewsort.ListItemAccessor
import com.raltevo.android.vhbuildertools.reviewsort.ReviewsUiState
import com.raltevo.android.vhbuildertools.reviewsort.SectionItemContent
import com.raltevo.android.vhbuildertools.reviewsort.SortItemContent

/**
 * Shared body of two callbacks: kind 0 continues fetching the next item to remove,
 * kind 1 fills a lazy column with a header and one row per item.
 */
class CartListLambda : Function1<Any?, Unit> {
    /**
     * Chooses the invoke branch: 0 for the view-model constructor, and any other value, here 1,
     * for the reviews constructor.
     */
    val kind: Int
    /**
     * What target, first, second and callback hold depends on kind; each branch casts them back to
     * the types its constructor received, so a mismatched slot fails with ClassCastException.
     */
    val target: Any
    val first: Any
    val second: Any
    /**
     * Kind 0: index of the item just processed; kind 1: selected position handed to each row.
     */
    val index: Int
    val callback: Function1<*, *>

    constructor(
        viewModel: BagViewModel,
        productsToRemove: ArrayList<*>,
        productsWithNoPrice: ArrayList<*>,
        index: Int,
        callback: Function1<*, *>
    ) {
        kind = 0
        target = viewModel
        first = productsToRemove
        second = productsWithNoPrice
        this.index = index
        this.callback = callback
    }

    constructor(
        state: ReviewsUiState,
        onEvent: Function1<Any?, Unit>,
        onItemAction: (Int, Int) -> Unit,
        onDone: () -> Unit,
        selectedPosition: Int
    ) {
        kind = 1
        target = state
        callback = onEvent
        first = onItemAction
        second = onDone
        index = selectedPosition
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val pair = p1 as Pair<*, *>?
                val viewModel = target as BagViewModel
                if (pair != null) {
                    // A null result leaves the previous message (initialBagInfo) in place.
                    viewModel.initialBagInfo = pair as Pair<String, Int>
                }
                // Example: after index 2 the view model continues from 3; no bound check happens
                // here.
                val nextIndex = index + 1
                viewModel.fetchItemsInOrder(
                    first as ArrayList<BagProductRemoveObject>,
                    second as ArrayList<Any?>,
                    nextIndex,
                    callback as (Event<ArrayList<Any?>>?) -> Unit
                )
            }
            else -> {
                // In this branch the argument must be an r0.l, or the cast throws.
                val scope = p1 as com.raltevo.android.vhbuildertools.r0.l
                val state = target as ReviewsUiState
                val onItemAction = first as (Int, Int) -> Unit
                val header = SectionItemContent(state, callback as Function1<Any?, Unit>, onItemAction)
                com.raltevo.android.vhbuildertools.r0.l.d(
                    scope,
                    androidx.compose.runtime.internal.composableLambdaInstance(-301649223, true, header)
                )
                // For an empty item list lastIndex is -1 and size is 0.
                val lastIndex = state.items.lastIndex
                val items = state.items
                val size = items.size
                val itemKey = ListItemAccessor(items)
                val row = SortItemContent(items, state, lastIndex, onItemAction, second as () -> Unit, index)
                scope.e(size, null, itemKey, androidx.compose.runtime.internal.composableLambdaInstance(-1091073711, true, row))
            }
        }
    }
}
