/*
 * Reacts to a boolean result on the bag page. When the value is true it runs the owner fragment's
 * wishlist action for the held page object. Modes 0 and 1 do only that, while any other mode also
 * posts an Event holding false to the view model's wishlist dialog event after the action has run.
 */
package com.raltevo.android.vhbuildertools.bag;

import com.raltevo.android.vhbuildertools.apifeedback.Event;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanCallback implements Function1<Boolean, Unit> {
    public final int mode;
    public final BagFragment owner;
    public final LegacyBagPageObject state;

    public BooleanCallback(BagFragment owner, LegacyBagPageObject state, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final Unit invoke(Boolean obj) {
        LegacyBagPageObject state = this.state;
        BagFragment owner = this.owner;
        // Unboxing here throws NullPointerException if the callback is handed a null Boolean.
        boolean isSelected = obj.booleanValue();
        switch (mode) {
            case 0:
                if (isSelected) {
                    owner.onWishlistAction(state);
                }
                return Unit.INSTANCE;
            case 1:
                if (isSelected) {
                    owner.onWishlistAction(state);
                }
                return Unit.INSTANCE;
            default:
                if (isSelected) {
                    owner.onWishlistAction(state);
                }
                // This runs whether or not isSelected is true, so every mode other than 0 and 1
                // ends by posting false.
                owner.getViewModel().getWishlistDialogEvent().setValue(new Event<>(Boolean.FALSE));
                return Unit.INSTANCE;
        }
    }
}
