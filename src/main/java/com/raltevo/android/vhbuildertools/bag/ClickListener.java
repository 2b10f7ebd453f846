/*
 * Click handler for a bag product row that sends a fixed action to the callbacks its
 * ProductViewHolder exposes. The action type chosen at construction and the clicked item are both
 * fixed for the listener's lifetime, and the clicked view is ignored.
 */
package com.raltevo.android.vhbuildertools.bag;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    public final int actionType;
    public final ProductViewHolder owner;
    public final LegacyBagPageObject item;

    public ClickListener(ProductViewHolder productViewHolder, LegacyBagPageObject legacyBagPageObject, int actionType) {
        this.actionType = actionType;
        this.owner = productViewHolder;
        this.item = legacyBagPageObject;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Types 0 and 1 both call onProductMoved and type 2 calls goToPDP. Any other value, for
        // example 3 or -1, falls through to onProductDeleted.
        switch (this.actionType) {
            case 0:
                this.owner.getOnProductMoved().invoke(this.item);
                break;
            case 1:
                this.owner.getOnProductMoved().invoke(this.item);
                break;
            case 2:
                this.owner.getGoToPDP().invoke(this.item);
                break;
            default:
                this.owner.getOnProductDeleted().invoke(this.item);
                break;
        }
    }
}
