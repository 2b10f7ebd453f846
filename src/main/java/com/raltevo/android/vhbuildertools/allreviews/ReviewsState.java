package com.raltevo.android.vhbuildertools.allreviews;

import androidx.lifecycle.ViewModel;

/**
 * Holds three independent t6.k instances. As a ViewModel it keeps them across configuration
 * changes.
 */
public final class ReviewsState extends ViewModel {
    public final androidx.lifecycle.MutableLiveData primarySortData;
    public final androidx.lifecycle.MutableLiveData secondarySortData;
    public final androidx.lifecycle.MutableLiveData tertiarySortData;

    public ReviewsState() {
        super();
        // Each is created once here and is final, so observers can keep the same reference.
        final androidx.lifecycle.MutableLiveData value = new androidx.lifecycle.MutableLiveData();
        this.primarySortData = value;
        final androidx.lifecycle.MutableLiveData value2 = new androidx.lifecycle.MutableLiveData();
        this.secondarySortData = value2;
        final androidx.lifecycle.MutableLiveData value3 = new androidx.lifecycle.MutableLiveData();
        this.tertiarySortData = value3;
    }
}
