/*
 * Zero-argument function that replays a stored two-argument callback with a stored item and index.
 * Each constructor fixes the classId: the SearchResultCard constructor sets 0 and the Product
 * constructor sets 1. The argument order given to the callback differs between the two.
 */
package com.raltevo.android.vhbuildertools.credit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import uk.co.ralvavio.nbrownapp.core.compat.Product;

public final class InvokeLambda implements Function0 {
    public final int classId;
    public final Function2 callback;
    public final int index;
    public final Object item;

    public InvokeLambda(Function2 callback, Product product, int index) {
        this.classId = 1;
        this.callback = callback;
        this.item = product;
        this.index = index;
    }

    public InvokeLambda(Function2 callback, int index, SearchResultCard searchResultCard) {
        this.classId = 0;
        this.callback = callback;
        this.index = index;
        this.item = searchResultCard;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                // Autoboxes the index, which the callback receives first, with the card second.
                Integer boxedIndex = this.index;
                this.callback.invoke(boxedIndex, (SearchResultCard) this.item);
                return Unit.INSTANCE;
            }
            default: {
                Integer boxedIndex = this.index;
                // The order is reversed here: the product comes first and the boxed index second,
                // so callbacks written for the two ids are not interchangeable.
                this.callback.invoke((Product) this.item, boxedIndex);
                return Unit.INSTANCE;
            }
        }
    }
}
