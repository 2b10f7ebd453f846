/*
 * Binds an already inflated show-more layout by requiring its button, using a labeled block so a
 * missing button reaches the single throw that names its id.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.rootview.RootViewProvider;
import androidx.viewbinding.ViewBindings;

public final class ShowMoreBinding implements RootViewProvider {
    public final LinearLayoutCompat rootView;
    public final AppCompatButton showMoreButton;

    private ShowMoreBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatButton showMoreButton
    ) {
        this.rootView = rootView;
        this.showMoreButton = showMoreButton;
    }

    /**
     * Works on a view the caller already inflated; nothing is inflated here. rootView must be a
     * LinearLayoutCompat.
     */
    @NonNull
    public static ShowMoreBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The id is assigned inside the call, so it is set before the null check and stays
            // available to the throw.
            AppCompatButton showMoreButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id = ResourceIds.btn_show_more);
            if (showMoreButton == null) {
                break missingId;
            }
            // The cast fails with ClassCastException if rootView is not a LinearLayoutCompat.
            return new ShowMoreBinding(
                    (LinearLayoutCompat) rootView,
                    showMoreButton
            );
        }
        // Only reachable through the break, when btn_show_more was not found under rootView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
