/*
 * Wraps an inflated filter-and-sort bar. bind looks up the filter and sort floating action buttons
 * under the given root and, on success, builds a binding whose rootView and filterSortContainer
 * are both that root LinearLayoutCompat. If either button is absent, bind throws an exception
 * naming the id it was looking for.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.rootview.RootViewProvider;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class FilterSortBinding implements RootViewProvider {
    public final LinearLayoutCompat rootView;
    public final ExtendedFloatingActionButton btnFilterPage;
    public final ExtendedFloatingActionButton btnSortPage;
    /**
     * Same object as rootView, because bind passes the root for both.
     */
    public final LinearLayoutCompat filterSortContainer;

    private FilterSortBinding(@NonNull LinearLayoutCompat rootView, @NonNull ExtendedFloatingActionButton btnFilterPage, @NonNull ExtendedFloatingActionButton btnSortPage, @NonNull LinearLayoutCompat filterSortContainer) {
        this.rootView = rootView;
        this.btnFilterPage = btnFilterPage;
        this.btnSortPage = btnSortPage;
        this.filterSortContainer = filterSortContainer;
    }

    @Override // com.raltevo.android.vhbuildertools.rootview.RootViewProvider
    public final View getRoot() {
        return rootView;
    }

    /**
     * view must be the LinearLayoutCompat root; it is cast only once both buttons have been found.
     */
    public static FilterSortBinding bind(View view) {
        // id tracks the current lookup so the exception can name the failing one; for example, if
        // btn_sort_page is absent, id has already moved to it.
        int id = ResourceIds.btn_filter_page;
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(view, id);
        if (extendedFloatingActionButton != null) {
            id = ResourceIds.btn_sort_page;
            ExtendedFloatingActionButton extendedFloatingActionButton2 = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(view, id);
            if (extendedFloatingActionButton2 != null) {
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) view;
                return new FilterSortBinding(linearLayoutCompat, extendedFloatingActionButton, extendedFloatingActionButton2, linearLayoutCompat);
            }
        }
        // Reached only when one of the two lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
