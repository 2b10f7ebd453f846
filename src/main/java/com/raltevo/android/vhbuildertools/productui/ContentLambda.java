/*
 * Restarts ProductActionsKt.WishlistAndBagRow with the wishlist state, bag state, enabled flag,
 * both click actions and the modifier captured at construction. Each field is final, so one
 * instance always redraws the same inputs.
 */
package com.raltevo.android.vhbuildertools.productui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final boolean inWishlist;
    public final boolean inBag;
    public final boolean isEnabled;
    public final Function0 onWishlistClick;
    public final Function0 onBagClick;
    public final Modifier modifier;
    public final int changed;
    public final int defaultMask;

    public ContentLambda(boolean inWishlist, boolean inBag, boolean isEnabled, Function0 onWishlistClick,
                  Function0 onBagClick, Modifier modifier, int changed, int defaultMask) {
        this.inWishlist = inWishlist;
        this.inBag = inBag;
        this.isEnabled = isEnabled;
        this.onWishlistClick = onWishlistClick;
        this.onBagClick = onBagClick;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Only the changed mask is adjusted here, with bit 0 set before updateChangedFlags, so 8
        // becomes 9; defaultMask is forwarded untouched. The second invoke argument is ignored.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Modifier modifier3 = this.modifier;
        int defaultMask = this.defaultMask;
        ProductActionsKt.WishlistAndBagRow(this.inWishlist, this.inBag, this.isEnabled, this.onWishlistClick, this.onBagClick, modifier3, (Composer) object, flags, defaultMask);
        return Unit.INSTANCE;
    }
}
