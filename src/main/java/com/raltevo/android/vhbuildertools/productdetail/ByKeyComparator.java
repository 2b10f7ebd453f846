/*
 * Orders ReviewPhotoItem objects by their key field in ascending order through Kotlin's
 * compareValues, which puts a null key before any non-null key.
 */
package com.raltevo.android.vhbuildertools.productdetail;

import com.raltevo.android.vhbuildertools.review.ReviewPhotoItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ByKeyComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        return ComparisonsKt.compareValues(((ReviewPhotoItem) left).key, ((ReviewPhotoItem) right).key);
    }
}
