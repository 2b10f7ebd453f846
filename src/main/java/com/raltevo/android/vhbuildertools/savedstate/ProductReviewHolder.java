/*
 * Holds one ProductReviewSaver, created at class load around a ParcelableNavArgSerializer for
 * ProductReview and shared through the static field.
 */
package com.raltevo.android.vhbuildertools.savedstate;

import com.raltevo.android.vhbuildertools.navigation2.ParcelableNavArgSerializer;

import uk.co.ralvavio.nbrownapp.pdp.data.reviews.ProductReview;

public abstract class ProductReviewHolder {
    public static final ProductReviewSaver productReviewType = new ProductReviewSaver(new ParcelableNavArgSerializer(ProductReview.class));

}
