/*
 * Binds an already inflated footer view, whose root must be a ConstraintLayout, to its button and
 * text view. bind checks btn_footer and then tv_footer, and throws a NullPointerException naming
 * the first one that is absent.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FooterBinding implements ViewBinding {
    public final AppCompatButton footerButton;
    public final ConstraintLayout root;

    private FooterBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton footerButton,
            @NonNull AppCompatTextView footerText
    ) {
        this.root = rootView;
        this.footerButton = footerButton;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Takes a view that is already inflated and inflates nothing, so it can be applied to a view
     * found inside another layout.
     */
    public static FooterBinding bind(
            View rootView
    ) {
        int id = ResourceIds.btn_footer;
        AppCompatButton footerButton = (AppCompatButton) ViewBindings.findChildViewById(
                rootView,
                id
        );
        if (footerButton != null) {
            id = ResourceIds.tv_footer;
            AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(
                    rootView,
                    id
            );
            if (footerText != null) {
                // The root cast happens only after both lookups succeed, so a missing child is
                // reported before a wrong root type would surface.
                return new FooterBinding((ConstraintLayout) rootView, footerButton, footerText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
