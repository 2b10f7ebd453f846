/*
 * Holds the arguments for one of two composable calls, ReviewsScreenKt.reviewListHeader or
 * ProductActionsKt.AddToBagButton, and replays that call when invoked with a composer. The
 * constructor used fixes $r8$classId and with it what $target and $content hold. The casts in
 * invoke() therefore depend on the object having been built by the matching constructor.
 */
package com.raltevo.android.vhbuildertools.reviewsort;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import uk.co.ralvavio.nbrownapp.pdp.data.reviews.ProductReview;

import com.raltevo.android.vhbuildertools.compose.ComposeContext;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.raltevo.android.vhbuildertools.productui.ProductActionsKt;
import androidx.compose.ui.Modifier;

public final class ReviewDeferredRenderer implements Function2 {
    public final int $r8$classId;
    public final int $stockStatus;
    public final int $source;
    public final boolean $enabled;
    public final Function0 $onAction;
    public final Object $target;
    public final Object $content;
    public final int $$changed;

    /**
     * Sets $r8$classId to 1, with $target holding the second Function0 and $content the Modifier,
     * for the AddToBagButton branch.
     */
    public ReviewDeferredRenderer(int i, int i2, boolean z, Function0 function0, Function0 function02, Modifier modifier, int i3) {
        this.$r8$classId = 1;
        this.$stockStatus = i;
        this.$source = i2;
        this.$enabled = z;
        this.$onAction = function0;
        this.$target = function02;
        this.$content = modifier;
        this.$$changed = i3;
    }

    /**
     * Sets $r8$classId to 0, with $target holding the ProductReview and $content the Function2,
     * for the reviewListHeader branch.
     */
    public ReviewDeferredRenderer(ProductReview productReview, int i, int i2, boolean z, Function2 function2, Function0 function0, int i3) {
        this.$r8$classId = 0;
        this.$target = productReview;
        this.$stockStatus = i;
        this.$source = i2;
        this.$enabled = z;
        this.$content = function2;
        this.$onAction = function0;
        this.$$changed = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        switch (this.$r8$classId) {
            // Reached only through the second constructor. The int argument is unboxed and
            // discarded, so a null there throws.
            case 0:
                ((Integer) obj2).intValue();
                ReviewsScreenKt.reviewListHeader((ProductReview) this.$target, this.$stockStatus, this.$source, this.$enabled, (Function2) this.$content, this.$onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                // Any value other than 0 lands here, and only the first constructor produces one.
                // The stored mask gets its lowest bit set before it goes to updateChangedFlags.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                Function0 function0 = (Function0) this.$target;
                Modifier modifier = (Modifier) this.$content;
                ProductActionsKt.AddToBagButton(this.$stockStatus, this.$source, this.$enabled, this.$onAction, function0, modifier, composer, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
