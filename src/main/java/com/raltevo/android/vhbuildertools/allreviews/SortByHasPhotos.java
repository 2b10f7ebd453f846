/*
 * Comparator that puts reviews with at least one photo before those without; a null photo list
 * counts as none. The arguments are swapped, so a first review with photos and a second without
 * gives compareValues(false, true), which is negative.
 */
package com.raltevo.android.vhbuildertools.allreviews;

import java.util.Comparator;
import java.util.List;

import com.raltevo.android.vhbuildertools.review.Review2;

import kotlin.comparisons.ComparisonsKt;

public final class SortByHasPhotos implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        List secondPhotos = ((Review2) second).getPhotos();
        Boolean secondHasPhotos = (secondPhotos != null ? secondPhotos.size() : 0) > 0;
        List firstPhotos = ((Review2) first).getPhotos();
        return ComparisonsKt.compareValues(secondHasPhotos, (firstPhotos != null ? firstPhotos.size() : 0) > 0);
    }
}
