/*
 * Handles the Result2 of a wishlist request for one SKU. On failure, and only when enabled, it
 * starts RemovalFailureJob in the ViewModel's scope. Whatever the outcome, it removes the SKU from
 * one selection list: sku7Selections when moving to the bag, sku5Selections otherwise.
 */
package com.raltevo.android.vhbuildertools.wishlist3;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.lifecycle.ViewModelKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import uk.co.ralvavio.nbrownapp.utils.Sku5;
import uk.co.ralvavio.nbrownapp.wishlist.data.Result2;

public final class RemoveSkuAction implements Function1 {
    public final boolean isEnabled;
    public final WishlistViewModel viewModel;
    public final boolean isMoveToBag;
    public final Sku5 sku;

    public RemoveSkuAction(boolean isEnabled, WishlistViewModel wishlistViewModel, boolean isMoveToBag, Sku5 sku) {
        this.isEnabled = isEnabled;
        this.viewModel = wishlistViewModel;
        this.isMoveToBag = isMoveToBag;
        this.sku = sku;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        MutableStateFlow mutableStateFlow;
        Object value;
        List list;
        Result2 result = (Result2) input;
        WishlistViewModel wishlistViewModel = this.viewModel;
        if ((result instanceof Result2.Failure) && this.isEnabled) {
            BuildersKt.y(ViewModelKt.getViewModelScope(wishlistViewModel), null, null, new RemovalFailureJob(wishlistViewModel, null), 3);
        }
        boolean moveToBag = this.isMoveToBag;
        Sku5 sku = this.sku;
        if (moveToBag) {
            // A compare-and-set loop reads the current list and builds a copy without the SKU. It
            // retries if another writer changed the flow in between, so concurrent updates are not
            // lost. minus drops only the first occurrence: [A, B, A] minus A gives [B, A]. A
            // missing SKU yields an equal copy.
            do {
                mutableStateFlow = wishlistViewModel.sku7Selections;
                value = mutableStateFlow.getValue();
                list = (List) value;
            } while (!mutableStateFlow.compareAndSet(value, CollectionsKt.minus((Iterable) list, sku)));
        } else {
            do {
                mutableStateFlow = wishlistViewModel.sku5Selections;
                value = mutableStateFlow.getValue();
                list = (List) value;
            } while (!mutableStateFlow.compareAndSet(value, CollectionsKt.minus((Iterable) list, sku)));
        }
        return Unit.INSTANCE;
    }
}
