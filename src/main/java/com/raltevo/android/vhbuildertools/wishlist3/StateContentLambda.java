/*
 * Stores a preview state, a visibility flag and two flag values, and re-invokes
 * WishlistScreenPreview with them each time it is called.
 */
package com.raltevo.android.vhbuildertools.wishlist3;

import com.raltevo.android.vhbuildertools.mz.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateContentLambda implements Function2 {
    public final PreviewConstantsHolder state;
    public final boolean isVisible;
    public final int changedFlags;
    public final int defaultFlags;

    public StateContentLambda(PreviewConstantsHolder state, boolean isVisible, int changedFlags, int defaultFlags) {
        this.state = state;
        this.isVisible = isVisible;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // The changed argument is only cast and null-checked; its value is not used.
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Setting the lowest bit before updateChangedFlags turns stored flags of 6 into 7.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        boolean visible = this.isVisible;
        int defaults = this.defaultFlags;
        WishlistScreenKt.WishlistScreenPreview(this.state, visible, composer, updatedFlags, defaults);
        return Unit.INSTANCE;
    }
}
