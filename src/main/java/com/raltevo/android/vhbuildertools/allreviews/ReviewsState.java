package com.raltevo.android.vhbuildertools.allreviews;

import androidx.lifecycle.ViewModel;

/**
 * Holds three independent t6.k instances. As a ViewModel it keeps them across configuration
 * changes.
 */
public final class ReviewsState extends ViewModel {
    public final com.raltevo.android.vhbuildertools.t6.k primarySortData;
    public final com.raltevo.android.vhbuildertools.t6.k secondarySortData;
    public final com.raltevo.android.vhbuildertools.t6.k tertiarySortData;

    public ReviewsState() {
        super();
        // Each is created once here and is final, so observers can keep the same reference.
        final com.raltevo.android.vhbuildertools.t6.k value = new com.raltevo.android.vhbuildertools.t6.k();
        this.primarySortData = value;
        final com.raltevo.android.vhbuildertools.t6.k value2 = new com.raltevo.android.vhbuildertools.t6.k();
        this.secondarySortData = value2;
        final com.raltevo.android.vhbuildertools.t6.k value3 = new com.raltevo.android.vhbuildertools.t6.k();
        this.tertiarySortData = value3;
    }
}
