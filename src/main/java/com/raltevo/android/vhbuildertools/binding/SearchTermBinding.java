/*
 * View binding over an existing ConstraintLayout row. It requires a search icon and a search term
 * text view, but keeps only the root and the text view.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.rootview.RootViewProvider;
import androidx.viewbinding.ViewBindings;

public final class SearchTermBinding implements RootViewProvider {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView searchTerm;

    /**
     * bind checks the second root and the icon, but they are not stored.
     */
    private SearchTermBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout root, @NonNull ImageView imgv, @NonNull TextView searchTermView) {
        this.rootView = constraintLayout;
        this.searchTerm = searchTermView;
    }

    @NonNull
    public static SearchTermBinding bind(@NonNull View view) {
        // The view passed in is the root itself and must be a ConstraintLayout, or the cast fails.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // idIcon is reused for the text view's id if that lookup fails, so the error below names
        // whichever required view is missing first.
        int idIcon = ResourceIds.iv_search_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, idIcon);
        if (imageView != null) {
            int idText = ResourceIds.tv_search_term;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, idText);
            if (textView != null) {
                return new SearchTermBinding(constraintLayout, constraintLayout, imageView, textView);
            }
            idIcon = idText;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(idIcon)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
