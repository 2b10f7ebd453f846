/*
 * View binding for an order date and total details item. inflate inflates the layout detached from
 * the parent, looks up four required text views in turn, and builds the binding, or throws naming
 * the first id it could not find. Only the root and the two subtext views are kept as fields.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public final class CheckoutOrderDateDetailsBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView dateSubtext;
    public final AppCompatTextView totalSubtext;
    
    /**
     * Receives both titles and both subtexts, but stores only the root and the date and total
     * subtexts.
     */
    private CheckoutOrderDateDetailsBinding(@NonNull final ConstraintLayout rootView, @NonNull final AppCompatTextView sub, @NonNull final AppCompatTextView title, @NonNull final AppCompatTextView sub2, @NonNull final AppCompatTextView title2) {
        this.root = rootView;
        this.dateSubtext = sub;
        this.totalSubtext = sub2;
    }
    
    public static CheckoutOrderDateDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing false keeps the view detached, so the caller attaches it.
        View rootView = inflater.inflate(LayoutIds.item_checkout_order_date_details, parent, false);
        // Holds the id most recently looked up, so after a failed lookup it names the missing view
        // in the exception.
        int orderDateSubtext;
        AppCompatTextView orderDateSubtext2;
        // Each lookup runs only if the previous one succeeded. For example, if
        // tv_order_total_subtext is missing, the chain stops there and the exception reports that
        // id, not the later title id.
        if ((orderDateSubtext2 = (AppCompatTextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, orderDateSubtext = ResourceIds.tv_order_date_subtext)) != null) {
            AppCompatTextView orderDateTitle;
            if ((orderDateTitle = (AppCompatTextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, orderDateSubtext = ResourceIds.tv_order_date_title)) != null) {
                AppCompatTextView orderTotalSubtext;
                if ((orderTotalSubtext = (AppCompatTextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, orderDateSubtext = ResourceIds.tv_order_total_subtext)) != null) {
                    AppCompatTextView orderTotalTitle;
                    if ((orderTotalTitle = (AppCompatTextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, orderDateSubtext = ResourceIds.tv_order_total_title)) != null) {
                        // The inflated root is cast to ConstraintLayout, so the layout's root must
                        // be one.
                        return new CheckoutOrderDateDetailsBinding((ConstraintLayout)rootView, orderDateSubtext2, orderDateTitle, orderTotalSubtext, orderTotalTitle);
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(orderDateSubtext)));
    }
    
    @Override
    public final View getRoot() {
        return (View)this.root;
    }
}
