/*
 * Compose content callback for a single product entry that renders either
 * ProductListScreenKt.ProductCard or ProductTileComponents.ProductTile from the same captured
 * arguments. The choice depends only on the constructor used: the index-first constructor sets
 * kind 0 for the card, and the product-first one sets kind 1 for the tile. Both branches forward
 * the captured changed flags with the lowest bit set.
 */
package com.raltevo.android.vhbuildertools.plp;

import com.raltevo.android.vhbuildertools.productui2.ProductTileComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import uk.co.ralvavio.nbrownapp.core.compat.Product;

public final class ProductContentWrapper implements Function2 {
    /**
     * Only ever 0 or 1, since each constructor writes a literal and nothing else assigns it.
     */
    public final int kind;
    public final Function2 onFilter;
    public final int changedFlags;
    public final boolean enabled;
    public final String label;
    public final int index;
    public final Function1 onSelect;
    public final Function4 content;
    public final boolean visible;
    public final Product product;
    public final Function1 onClick;

    public ProductContentWrapper(int index, Product product, boolean enabled, boolean visible,
                                 String label, Function2 onFilter,
                                 Function1 onSelect, Function1 onClick,
                                 Function4 content, int changedFlags) {
        this.kind = 0;
        this.index = index;
        this.product = product;
        this.enabled = enabled;
        this.visible = visible;
        this.label = label;
        this.onFilter = onFilter;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    /**
     * Product-first order, with content before label, selects the tile; callers must keep this
     * order because swapping same-typed arguments such as enabled and visible still compiles.
     */
    public ProductContentWrapper(Product product, int pos, boolean enabled, boolean visible, Function4 content, String label, Function2 onFilter, Function1 onSelect, Function1 onClick, int changedFlags) {
        this.kind = 1;
        this.product = product;
        this.index = pos;
        this.enabled = enabled;
        this.visible = visible;
        this.content = content;
        this.label = label;
        this.onFilter = onFilter;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                ((Number) integer).intValue();
                // With changedFlags 0 this gives 1; with 6 it gives 7.
                int flags = this.changedFlags | 1;
                // Argument order differs from field order: index, flags and composer come first,
                // then label, the three callbacks, content, product and the two booleans; the tile
                // call uses the same order.
                ProductListScreenKt.ProductCard(this.index, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags), composer2, this.label, this.onSelect, this.onClick, this.onFilter, this.content, this.product, this.enabled, this.visible);
                return Unit.INSTANCE;
            case 1:
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composer;
                Object changed = (Integer) integer;
                changed.getClass();
                int flags2 = this.changedFlags | 1;

                ProductTileComponents.ProductTile(index, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags2), composer3, label, onSelect, onClick, onFilter, content, product, enabled, visible);
                return Unit.INSTANCE;
        }
    }
}
