package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the header above the all-reviews list; the list scrolls back to it.
 */
public final class ReviewHeaderWithControllerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    private ReviewHeaderWithControllerBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ReviewHeaderWithControllerBinding bind(@NonNull View view) {
        return new ReviewHeaderWithControllerBinding((FrameLayout) view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
