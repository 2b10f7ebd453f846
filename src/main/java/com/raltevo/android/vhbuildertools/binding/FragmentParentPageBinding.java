/*
 * Inflates the parent page layout, which must contain a RecyclerView and may contain an error
 * view. When the error view is found, ErrorViewBinding.bind wraps it.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public final class FragmentParentPageBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView parentRecyclerView;
    /** The page's error view (layout_error_view), when the layout includes one; null otherwise. */
    @Nullable
    public final ErrorViewBinding errorView;

    private FragmentParentPageBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView parentRecyclerView, @Nullable ErrorViewBinding errorView) {
        this.rootView = rootView;
        this.parentRecyclerView = parentRecyclerView;
        this.errorView = errorView;
    }

    /**
     * Passes parent with attachToRoot false, so the root takes layout params from parent but is
     * not added to it. A missing recycler view throws a NullPointerException naming
     * parentRecyclerView. A missing error view only leaves errorView null, but an error view that
     * lacks one of its own children makes bind throw.
     */
    public static FragmentParentPageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(LayoutIds.fragment_parent_page, parent, false);
        RecyclerView parentRecyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, ResourceIds.parentRecyclerView);
        if (parentRecyclerView != null) {
            View errorView = androidx.viewbinding.ViewBindings.findChildViewById(root, ResourceIds.layout_error_view);
            return new FragmentParentPageBinding((LinearLayout) root, parentRecyclerView,
                    errorView != null ? ErrorViewBinding.bind(errorView) : null);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.parentRecyclerView)));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
