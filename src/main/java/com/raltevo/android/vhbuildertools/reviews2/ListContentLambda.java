/*
 * Serves two composable calls through one Function2. The first constructor sets variant 0 and
 * stores an item list with content padding. The second sets variant 1 and stores a loaded
 * product-list state with a second callback. invoke switches on variant: 0 renders
 * ComposeUtils.itemList, and any other value renders ProductListScreenKt.PaginationOverlay.
 * Because content and option hold different types per variant, the casts in invoke succeed only
 * when variant matches the constructor that filled those fields.
 */
package com.raltevo.android.vhbuildertools.reviews2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.raltevo.android.vhbuildertools.compose.ComposeUtils;
import com.raltevo.android.vhbuildertools.layout.ContentPadding;
import com.raltevo.android.vhbuildertools.plp.PlpUiState;
import com.raltevo.android.vhbuildertools.plp.ProductListScreenKt;
import androidx.compose.runtime.Composer;

public final class ListContentLambda implements Function2 {
    // Selects which composable is invoked.
    public final int variant;
    /**
     * Holds an ArrayList for variant 0 and a PlpUiState.LoadedState for variant 1.
     */
    public final Object content;
    public final int position;
    public final int count;
    public final Function1 callback;
    /**
     * Holds a ContentPadding for variant 0 and a second Function1 for variant 1.
     */
    public final Object option;
    public final int changed;

    /**
     * Sets variant 0. items, callback, padding, position and count line up with the parameters of
     * itemList in invoke.
     */
    public ListContentLambda(ArrayList items, Function1 callback, ContentPadding contentPadding, int position, int count, int changed) {
        this.variant = 0;
        this.content = items;
        this.callback = callback;
        this.option = contentPadding;
        this.position = position;
        this.count = count;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int i = this.variant;
        Composer composer = (Composer) composerObject;
        switch (i) {
            case 0:
                ((Number) changedObject).getClass();
                ComposeUtils.itemList((ArrayList) this.content, this.callback, (ContentPadding) this.option, this.position, this.count, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Reached for variant 1. The changed argument is unboxed but not used; only the stored
            // flags with bit 0 set are forwarded.
            default:
                ((Number) changedObject).intValue();
                ProductListScreenKt.PaginationOverlay((PlpUiState.LoadedState) this.content, this.position, this.count, this.callback, (Function1) this.option, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets variant 1, so invoke's default branch casts content back to LoadedState and option back
     * to Function1.
     */
    public ListContentLambda(PlpUiState.LoadedState loadedState, int position, int count, Function1 callback, Function1 secondCallback, int changed) {
        this.variant = 1;
        this.content = loadedState;
        this.position = position;
        this.count = count;
        this.callback = callback;
        this.option = secondCallback;
        this.changed = changed;
    }
}
