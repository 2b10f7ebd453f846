/*
 * Binds one ProductReview to a one-argument callback so that it can be passed where a no-argument
 * function is expected. Each invoke() calls the callback with that same review and returns
 * Unit.INSTANCE, dropping whatever the callback returned.
 */
package com.raltevo.android.vhbuildertools.reviewsort;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import uk.co.ralvavio.nbrownapp.pdp.data.reviews.ProductReview;

public final class ReviewCallbackInvoker implements Function0 {
    public final Function1 $callback;
    public final ProductReview $review;

    public ReviewCallbackInvoker(Function1<? super ProductReview, Unit> callback, ProductReview review) {
        this.$callback = callback;
        this.$review = review;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$callback.invoke(this.$review);
        return Unit.INSTANCE;
    }
}
