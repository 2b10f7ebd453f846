package com.raltevo.android.vhbuildertools.wishlist

import kotlinx.coroutines.flow.FlowCollector
import uk.co.ralvavio.nbrownapp.database.WishListItem

/**
 * Consumes WishListManager's action channel one action at a time: an added item is logged as an
 * add-to-wishlist event, and every action marks the manager's state as changed.
 */
internal class CartManager(private val manager: WishListManager) : FlowCollector<Pair<WishListAction, WishListItem>> {
    override suspend fun emit(value: Pair<WishListAction, WishListItem>) {
        if (value.first == WishListAction.ADD) {
            manager.loadWishListItems(value.second, wishListItemEvent)
        }
        manager.stateStore.postValue(Unit)
    }
}
