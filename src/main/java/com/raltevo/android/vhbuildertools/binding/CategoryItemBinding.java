/*
 * Binds a category row to a root view the caller already holds: bind finds the text and chevron
 * children by ID and keeps the root and the text view in final fields. Both children must be
 * present for bind to return.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.rootview.RootViewProvider;
import androidx.viewbinding.ViewBindings;

public final class CategoryItemBinding implements RootViewProvider {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final AppCompatTextView categoryText;

    private CategoryItemBinding(@NonNull RelativeLayout rootLayout,
            @NonNull AppCompatTextView categoryText,
            @NonNull AppCompatImageView chevron) {
        this.rootLayout = rootLayout;
        this.categoryText = categoryText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CategoryItemBinding bind(@NonNull View root) {
        // Lookups run text first, then chevron. id always holds the ID of the lookup in progress,
        // so the exception names whichever child was absent.
        int id = ResourceIds.categoryTV;
        AppCompatTextView categoryText = ViewBindings.findChildViewById(root, id);
        if (categoryText != null) {
            id = ResourceIds.chevronIV;
            AppCompatImageView chevron = ViewBindings.findChildViewById(root, id);
            if (chevron != null) {
                return new CategoryItemBinding((RelativeLayout) root,
                        categoryText,
                        chevron);
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of that
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
