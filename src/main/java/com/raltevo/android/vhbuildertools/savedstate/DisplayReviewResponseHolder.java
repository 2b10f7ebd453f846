/*
 * Holds one DisplayReviewResponseSaver, created at class load around a ParcelableNavArgSerializer
 * for DisplayReviewResponse and shared through the static field.
 */
package com.raltevo.android.vhbuildertools.savedstate;

import com.raltevo.android.vhbuildertools.navigation2.ParcelableNavArgSerializer;

import uk.co.ralvavio.nbrownapp.pdp.data.reviews.DisplayReviewResponse;

public abstract class DisplayReviewResponseHolder {
    public static final DisplayReviewResponseSaver reviewResponseType = new DisplayReviewResponseSaver(new ParcelableNavArgSerializer(DisplayReviewResponse.class));
}
