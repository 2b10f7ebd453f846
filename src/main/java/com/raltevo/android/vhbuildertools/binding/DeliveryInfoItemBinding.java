/*
 * Inflates a delivery-info row and gives typed access to its root LinearLayout and its two text
 * views. inflate builds the view tree and checks that both children are present, then hands them
 * to the private constructor. getRoot returns the top view so a caller can attach it.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.rootview.RootViewProvider;
import androidx.viewbinding.ViewBindings;

public final class DeliveryInfoItemBinding implements RootViewProvider {
    /**
     * rootView and rootLayout always point to the same LinearLayout, because inflate passes the
     * inflated root for both.
     */
    public final LinearLayout rootView;
    public final LinearLayout rootLayout;
    public final TextView tvDeliverySubtitle;
    public final TextView tvDeliveryTitle;

    private DeliveryInfoItemBinding(@NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout1;
        this.rootLayout = linearLayout2;
        this.tvDeliverySubtitle = textView;
        this.tvDeliveryTitle = textView2;
    }

    /**
     * attachToRoot is false, so viewGroup only supplies layout parameters and the caller must add
     * getRoot() to a parent itself. The root is cast to LinearLayout before any lookup, so a
     * different root type fails with ClassCastException rather than the missing-view error.
     */
    public static DeliveryInfoItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflatedView = layoutInflater.inflate(LayoutIds.layout_delivery_info_item, viewGroup, false);
        LinearLayout linearLayout = (LinearLayout) inflatedView;
        // i always holds the id being looked up, so the exception names the first id that was not
        // found. For example, if the subtitle is found but the title is missing, i is still
        // tv_delivery_title when the throw is reached.
        int i = ResourceIds.tv_delivery_subtitle;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflatedView, i);
        if (textView != null) {
            i = ResourceIds.tv_delivery_title;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflatedView, i);
            if (textView2 != null) {
                return new DeliveryInfoItemBinding(linearLayout, linearLayout, textView, textView2);
            }
        }
        // This is reached only when a lookup returned null. getResourceName turns the numeric id
        // in i into its readable resource name, so a caller never gets a half-filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(i)));
    }

    @Override // com.raltevo.android.vhbuildertools.rootview.RootViewProvider
    public final View getRoot() {
        return this.rootView;
    }
}
