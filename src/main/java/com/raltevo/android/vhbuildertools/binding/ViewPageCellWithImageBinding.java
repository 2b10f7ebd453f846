/*
 * Inflates a page cell layout into a parent without attaching it, requires a page_title text view
 * inside it, and exposes that title and the ConstraintLayout root.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.rootview.RootViewProvider;
import androidx.viewbinding.ViewBindings;

public final class ViewPageCellWithImageBinding implements RootViewProvider {
    public final AppCompatTextView pageTitle;
    public final ConstraintLayout root;

    private ViewPageCellWithImageBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatTextView appCompatTextView) {
        this.root = constraintLayout;
        this.pageTitle = appCompatTextView;
    }

    public static ViewPageCellWithImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View viewInflate = layoutInflater.inflate(LayoutIds.view_page_cell_with_image, viewGroup, false);
        // i is set before the lookup so that, on a null result, the throw below names page_title:
        // Missing required view with ID: followed by its package:id/page_title name.
        int i = ResourceIds.page_title;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, i);
        if (appCompatTextView != null) {
            // The root cast runs only after the title is found; a root of another class throws
            // ClassCastException instead of the missing-view error.
            return new ViewPageCellWithImageBinding((ConstraintLayout) viewInflate, appCompatTextView);
        }
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // com.raltevo.android.vhbuildertools.rootview.RootViewProvider
    public final View getRoot() {
        return this.root;
    }
}
