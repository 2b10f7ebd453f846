/*
 * Inflates the bag size option item without attaching it to a parent, then binds its child views
 * by id and fails fast when one is absent. inflate looks up each view in turn and keeps the id
 * being tried in i. The first null lookup drops through to a single NullPointerException whose
 * message carries that id's resource name. On success, the views go to the private constructor,
 * which keeps the root, icon, title and stock text as public fields.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.rootview.RootViewProvider;
import androidx.viewbinding.ViewBindings;

public final class BagSizeOptionBinding implements RootViewProvider {

    public final ConstraintLayout root;
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView stockText;


    private BagSizeOptionBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Barrier barrier, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.root = constraintLayout;
        this.iconView = appCompatImageView;
        this.titleText = appCompatTextView;
        this.stockText = appCompatTextView2;
    }

    public static BagSizeOptionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the caller must add getRoot() to a parent itself; viewGroup
        // only supplies layout parameters.
        View inflate = layoutInflater.inflate(LayoutIds.item_bag_size_option, viewGroup, false);
        // i is reassigned just before each lookup. For example, if tv_bag_size_colour is missing,
        // i still holds that id when control reaches the throw, so the message names it.
        int i = ResourceIds.barrier;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(inflate, i);
        if (barrier != null) {
            i = ResourceIds.imgv_bag_size_colour_selected;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i);
            if (appCompatImageView != null) {
                i = ResourceIds.tv_bag_size_colour;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
                if (appCompatTextView != null) {
                    i = ResourceIds.tv_bag_size_out_of_stock;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
                    if (appCompatTextView2 != null) {
                        // Reached only when all four lookups returned non-null; the inflated root
                        // is cast to ConstraintLayout here.
                        return new BagSizeOptionBinding((ConstraintLayout) inflate, barrier, appCompatImageView, appCompatTextView, appCompatTextView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // com.raltevo.android.vhbuildertools.rootview.RootViewProvider
    public final View getRoot() {
        // Returns the same ConstraintLayout captured at inflate time.
        return root;
    }
}
