/*
 * Inflates a saved payment card row into a given parent without attaching it. It then finds the
 * card-type image, the separator and three text views by id, and returns them as public fields of
 * a binding whose root is the row's ConstraintLayout. A missing view aborts inflate with a
 * NullPointerException naming that id.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.rootview.RootViewProvider;
import androidx.viewbinding.ViewBindings;

public final class ItemPaymentCardSavedBinding implements RootViewProvider {
    public final ConstraintLayout rootView;
    public final AppCompatImageView imgvPaymentCardType;
    /**
     * Typed as plain View, so the separator can be any view class in the layout without a cast
     * failing.
     */
    public final View separator;
    public final AppCompatTextView tvSavedCardDetails;
    public final AppCompatTextView tvSavedCardLabel;
    public final AppCompatTextView tvSavedNameOfCard;

    private ItemPaymentCardSavedBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull View view, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3) {
        this.rootView = constraintLayout;
        this.imgvPaymentCardType = appCompatImageView;
        this.separator = view;
        this.tvSavedCardDetails = appCompatTextView;
        this.tvSavedCardLabel = appCompatTextView2;
        this.tvSavedNameOfCard = appCompatTextView3;
    }

    public static ItemPaymentCardSavedBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int i;
        // The parent only supplies LayoutParams for the root; attachToRoot false leaves adding the
        // row to the caller.
        View viewInflate = layoutInflater.inflate(LayoutIds.item_payment_card_saved, viewGroup, false);
        // Only this first lookup sets i in its else branch. Every later lookup sets i before
        // searching, so whichever view is missing first is the one reported.
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, ResourceIds.imgv_payment_card_type);
        if (appCompatImageView != null) {
            i = ResourceIds.separator;
            View viewFindChildViewById = ViewBindings.findChildViewById(viewInflate, i);
            if (viewFindChildViewById != null) {
                i = ResourceIds.tv_saved_card_details;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, i);
                if (appCompatTextView != null) {
                    i = ResourceIds.tv_saved_card_label;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, i);
                    if (appCompatTextView2 != null) {
                        i = ResourceIds.tv_saved_name_of_card;
                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, i);
                        if (appCompatTextView3 != null) {
                            // The root cast comes only after all five lookups succeed, so a root
                            // that is not a ConstraintLayout throws ClassCastException rather than
                            // the missing-view error.
                            return new ItemPaymentCardSavedBinding((ConstraintLayout) viewInflate, appCompatImageView, viewFindChildViewById, appCompatTextView, appCompatTextView2, appCompatTextView3);
                        }
                    }
                }
            }
        } else {
            i = ResourceIds.imgv_payment_card_type;
        }
        // Example: if tv_saved_card_label is absent, i was set to that id just before the null
        // result, so the message ends in its package:id/name form.
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // com.raltevo.android.vhbuildertools.rootview.RootViewProvider
    public final View getRoot() {
        return this.rootView;
    }
}
