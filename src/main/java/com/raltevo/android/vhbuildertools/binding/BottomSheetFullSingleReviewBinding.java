package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the bottom sheet that shows one review in full (bottomsheet_full_single_review).
 */
public final class BottomSheetFullSingleReviewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final RecyclerView rvReviews;

    private BottomSheetFullSingleReviewBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvReviews) {
        this.rootView = rootView;
        this.rvReviews = rvReviews;
    }

    @NonNull
    public static BottomSheetFullSingleReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.bottomsheet_full_single_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetFullSingleReviewBinding bind(@NonNull View view) {
        int id = ResourceIds.rv_reviews;
        RecyclerView rvReviews = ViewBindings.findChildViewById(view, id);
        if (rvReviews == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return new BottomSheetFullSingleReviewBinding((FrameLayout) view, rvReviews);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
