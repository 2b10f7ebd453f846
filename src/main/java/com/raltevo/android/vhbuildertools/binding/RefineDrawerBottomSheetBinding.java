/*
 * Inflates the refine drawer bottom sheet and gathers its drag handle, two included data-binding
 * sections and a loading view into one view binding. The filter options and see-all sections are
 * first found as plain views. They are then turned into their data bindings with
 * DataBindingUtil.bind, so those sections can be driven by binding variables while the outer sheet
 * uses view binding. Lookups run in the order handle, filter view, see-all view, loading view, and
 * the first missing one ends in a NullPointerException naming its id.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingUtil;
import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.ui.LoadingView;

public final class RefineDrawerBottomSheetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View scrollHandleView;

    @NonNull
    public final PromoSlotBinding filterOptionsBinding;

    @NonNull
    public final ReviewListBinding2 seeAllLayout;

    @NonNull
    public final LoadingView loadingView;

    private RefineDrawerBottomSheetBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull View scrollHandleView,
            @NonNull PromoSlotBinding filterOptionsBinding,
            @NonNull ReviewListBinding2 seeAllLayout,
            @NonNull LoadingView loadingView,
            @NonNull ConstraintLayout layoutContainer
    ) {
        this.rootLayout = rootLayout;
        this.scrollHandleView = scrollHandleView;
        this.filterOptionsBinding = filterOptionsBinding;
        this.seeAllLayout = seeAllLayout;
        this.loadingView = loadingView;
    }

    @NonNull
    public static RefineDrawerBottomSheetBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root gets no layout parameters from a container; whoever
        // receives getRoot() must attach it.
        View view = inflater.inflate(LayoutIds.refine_drawer_bottom_sheet, null, false);
        int id = ResourceIds.bottomsheet_scroll_handle;

        View scrollHandleView = ViewBindings.findChildViewById(view, id);
        if (scrollHandleView != null) {
            id = ResourceIds.layout_filter_view;

            // Found as an untyped View first; it becomes a binding only after its presence has
            // been confirmed.
            View filterView = ViewBindings.findChildViewById(view, id);
            if (filterView != null) {
                int defaultState = PromoSlotBinding.DEFAULT_STATE;
                int filterOptionsLayout = LayoutIds.include_filter_options_view;
                // DataBindingUtil.bind returns the binding belonging to a view inflated from a
                // data binding layout; the cast means this include must yield a PromoSlotBinding
                // or a ClassCastException follows.
                PromoSlotBinding filterOptionsBinding = (PromoSlotBinding) androidx.databinding.DataBindingUtil.bind(filterView);
                id = ResourceIds.layout_see_all_view;

                View seeAllView = ViewBindings.findChildViewById(view, id);
                if (seeAllView != null) {
                    int defaultState2 = ReviewListBinding2.dirtyFlags;

                    int seeAllLayout = LayoutIds.include_see_all_filter;

                    // Same two-step pattern as the filter section: the view is confirmed present,
                    // then bound and cast to ReviewListBinding2.
                    ReviewListBinding2 seeAllFilterBinding = (ReviewListBinding2) androidx.databinding.DataBindingUtil.bind(seeAllView);
                    id = ResourceIds.lv_bottom_sheet_loading;

                    LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(view, id);
                    if (loadingView != null) {
                        // The root is cast to ConstraintLayout once and passed twice, as
                        // rootLayout and as the container parameter.
                        return new RefineDrawerBottomSheetBinding(
                                (ConstraintLayout) view,
                                scrollHandleView,
                                filterOptionsBinding,
                                seeAllFilterBinding,
                                loadingView,
                                (ConstraintLayout) view);
                    }
                }
            }
        }
        // Example: with the handle and filter view present but layout_see_all_view missing, id was
        // last set to that value, so the message names it and the loading view is never looked up.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
