/*
 * Fills a PDPSelectorButton with the selector layout and exposes its chevron, its icon and three
 * text views. The layout's children are added straight into the button, so the button itself
 * serves as root. Each child is then looked up inside it, and the first missing id raises a
 * NullPointerException.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.ui.PDPSelectorButton;

public final class PdpSelectorBinding implements ViewBinding {

    public final View rootView;

    public final AppCompatImageView chevron;

    public final AppCompatImageView imgvZaldenexIcon;

    public final AppCompatTextView tvSelectionDescription;

    public final AppCompatTextView tvSelectionHint;

    public final AppCompatTextView tvSelectionTitle;

    /**
     * Private; only inflate builds one, and it passes the button as rootView.
     */
    private PdpSelectorBinding(@NonNull View rootView, @NonNull AppCompatImageView chevron, @NonNull AppCompatImageView imgvZaldenexIcon, @NonNull AppCompatTextView tvSelectionDescription, @NonNull AppCompatTextView tvSelectionHint, @NonNull AppCompatTextView tvSelectionTitle) {
        this.rootView = rootView;
        this.chevron = chevron;
        this.imgvZaldenexIcon = imgvZaldenexIcon;
        this.tvSelectionDescription = tvSelectionDescription;
        this.tvSelectionHint = tvSelectionHint;
        this.tvSelectionTitle = tvSelectionTitle;
    }

    // Inflates the layout into the given button, which becomes the root.
    public static PdpSelectorBinding inflate(LayoutInflater inflater, PDPSelectorButton parent) {
        int id;
        // The two-argument inflate attaches the layout to parent; its return value is ignored
        // because the lookups below search parent directly.
        inflater.inflate(LayoutIds.view_pdp_selector, parent);
        // id2 is set before each lookup, so the error names the first view not found; the order is
        // chevron, icon, description, hint, then title.
        int id2 = ResourceIds.imgv_chevron;
        // findChildViewById searches parent's descendants, which now include the views just
        // inflated into it.
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(parent, id2);
        if (appCompatImageView != null) {
            id2 = ResourceIds.imgv_zaldenex_icon;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(parent, id2);
            if (appCompatImageView2 != null) {
                id2 = ResourceIds.tv_selection_description;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(parent, id2);
                if (appCompatTextView != null) {
                    id2 = ResourceIds.tv_selection_hint;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(parent, id2);
                    if (appCompatTextView2 != null) {
                        id2 = ResourceIds.tv_selection_title;
                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(parent, id2);
                        if (appCompatTextView3 != null) {
                            return new PdpSelectorBinding(parent, appCompatImageView, appCompatImageView2, appCompatTextView, appCompatTextView2, appCompatTextView3);
                        }
                    }
                }
            }
        }
        // The inflated children stay attached to parent even when this throws, since the inflate
        // call has already added them.
        id = id2;
        // Resources come from parent, since no separate inflated root exists here.
        throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
