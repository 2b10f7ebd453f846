/*
 * Deferred work with two modes chosen by the constructor: kind 0 sends a create-cart request
 * through the CartRepository cart service, and kind 1 reports whether a lazy product list is
 * scrolled to its end. subject and argument are typed Object and cast back in invoke(), so each
 * constructor fixes which types they hold.
 */
package com.raltevo.android.vhbuildertools.cart;

import com.raltevo.android.vhbuildertools.basket.AddToCartRequest;
import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;
import com.raltevo.android.vhbuildertools.plp.PlpUiState;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class JsonRequestSupplier implements Function0 {
    public final int kind;
    public final Object subject;
    public final Object argument;
    public final boolean flag;

    /**
     * Kind 0: subject is the repository and argument the AddToCartRequest, and flag is passed on
     * to createCart.
     */
    public JsonRequestSupplier(CartRepository cartRepository, AddToCartRequest addToCartRequest, boolean flag) {
        this.kind = 0;
        this.subject = cartRepository;
        this.argument = addToCartRequest;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int i = CartRepository.DEFAULT_FLAGS2;
                ((CartRepository) this.subject).getClass();
                return CartRepository.getCartService().createCart((AddToCartRequest) this.argument, this.flag, true, "application/json;version=2", "application/json");
            default:
                // True when enabled, the last item is visible and hasMore is not set
                boolean atEnd;
                if (this.flag) {
                    LazyListState listState = (LazyListState) this.subject;
                    LazyListItemInfo item = CollectionsKt.lastOrNull(listState.getLayoutInfo().getVisibleItemsInfo());
                    int lastIndex = item != null ? item.getIndex() : -1;
                    int totalItems = listState.getLayoutInfo().getTotalItemsCount();
                    atEnd = true;
                    // Example: last visible index 19 with 20 items and hasMore false gives true;
                    // 24 items, or hasMore true, gives false. With no items, -1 is not below -1,
                    // so the result is true unless hasMore is set.
                    if (lastIndex < totalItems - 1 || ((PlpUiState.LoadedState) this.argument).getHasMore()) {
                        atEnd = false;
                    }
                } else {
                    atEnd = false;
                }
                return Boolean.valueOf(atEnd);
        }
    }

    /**
     * Kind 1: flag gates the end-of-list check, and when it is false invoke() returns false
     * without reading the list.
     */
    public JsonRequestSupplier(boolean enabled, LazyListState listState, PlpUiState.LoadedState loadedState) {
        this.kind = 1;
        this.flag = enabled;
        this.subject = listState;
        this.argument = loadedState;
    }
}
