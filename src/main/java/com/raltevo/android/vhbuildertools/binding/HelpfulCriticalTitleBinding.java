/*
 * Inflates the item_helpful_critical_title layout without attaching it and binds its one title
 * text view. If that view is not found, it throws a NullPointerException carrying the resource
 * name of tv_title. The inflated root is cast to ConstraintLayout and kept with the text view for
 * getRoot.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.rootview.RootViewProvider;
import androidx.viewbinding.ViewBindings;

public final class HelpfulCriticalTitleBinding implements RootViewProvider {

    public final ConstraintLayout root;

    public final TextView titleText;

    private HelpfulCriticalTitleBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView) {
        this.root = constraintLayout;
        this.titleText = textView;
    }

    public static HelpfulCriticalTitleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing false for attachToRoot leaves attaching to the caller, but viewGroup still
        // supplies the layout parameters.
        View inflate = layoutInflater.inflate(LayoutIds.item_helpful_critical_title, viewGroup, false);
        int i = ResourceIds.tv_title;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
        if (textView != null) {
            return new HelpfulCriticalTitleBinding((ConstraintLayout) inflate, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // com.raltevo.android.vhbuildertools.rootview.RootViewProvider
    public final View getRoot() {
        return this.root;
    }
}
