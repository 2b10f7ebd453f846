/*
 * Wraps an already-inflated bottom sheet header, looking up its scroll handle, back button and
 * title text view by resource id and holding them as typed fields. bind is the only way to build
 * an instance: it checks each required child in turn and either returns a binding whose root is
 * the passed view itself or throws naming the first id it could not find. getRoot hands that same
 * root back to callers through RootViewProvider.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.rootview.RootViewProvider;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetHeaderBinding implements RootViewProvider {
    public final ConstraintLayout rootView;
    public final View bottomsheetScrollHandle;
    public final AppCompatImageView buttonBack;
    public final AppCompatTextView textViewHeader;

    /**
     * bind passes the same ConstraintLayout both as rootView and as cltBottomsheetHeader, because
     * the header container is the root view itself.
     */
    private BottomSheetHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomsheetScrollHandle, @NonNull AppCompatImageView buttonBack, @NonNull ConstraintLayout cltBottomsheetHeader, @NonNull AppCompatTextView textViewHeader) {
        this.rootView = rootView;
        this.bottomsheetScrollHandle = bottomsheetScrollHandle;
        this.buttonBack = buttonBack;
        this.textViewHeader = textViewHeader;
    }

    @Override // com.raltevo.android.vhbuildertools.rootview.RootViewProvider
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * view must be the header's ConstraintLayout root; it is cast only after the first two lookups
     * succeed, so a wrong root type shows up as a ClassCastException rather than as the
     * missing-view error.
     */
    public static BottomSheetHeaderBinding bind(View view) {
        // id is reassigned before each lookup so that, when one fails, it still holds the id being
        // searched for and the exception message names it.
        int id = ResourceIds.bottomsheet_scroll_handle;
        View viewFindChildViewById = ViewBindings.findChildViewById(view, id);
        if (viewFindChildViewById != null) {
            id = ResourceIds.btn_bs_header_back;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (appCompatImageView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                id = ResourceIds.tv_bs_header_title;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (appCompatTextView != null) {
                    return new BottomSheetHeaderBinding(constraintLayout, viewFindChildViewById, appCompatImageView, constraintLayout, appCompatTextView);
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the failing id into its
        // full resource name, so a missing title view reports the tv_bs_header_title entry.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
