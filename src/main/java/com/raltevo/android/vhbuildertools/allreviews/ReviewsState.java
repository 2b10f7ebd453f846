package com.raltevo.android.vhbuildertools.allreviews;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.raltevo.android.vhbuildertools.apifeedback.Event;
import com.raltevo.android.vhbuildertools.review.Review2;

import java.util.List;

/**
 * The all-reviews screen's state: whether reviews are loading, a refresh signal, and the loaded
 * reviews. As a ViewModel it keeps them across configuration changes.
 */
public final class ReviewsState extends ViewModel {
    public final MutableLiveData<Event<Boolean>> loading;
    public final MutableLiveData<Event<Boolean>> refresh;
    public final MutableLiveData<List<Review2>> reviews;

    public ReviewsState() {
        super();
        // Each is created once here and is final, so observers can keep the same reference.
        this.loading = new MutableLiveData<>();
        this.refresh = new MutableLiveData<>();
        this.reviews = new MutableLiveData<>();
    }
}
