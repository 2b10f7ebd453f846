/*
 * Binds an already inflated delivery info view by finding its five required children by id. The
 * lookups run in order and stop at the first null, with viewId tracking the id last tried, so the
 * thrown NullPointerException names exactly the missing view. The root ConstraintLayout is stored
 * twice, as rootLayout and containerLayout, so both fields refer to the same view.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UnlimitedDeliveryInfoBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView appLogoImage;
    /**
     * Holds the same view as rootLayout; bind passes the root for both.
     */
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final TextView subtextTextView;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final ImageView unlimitedDeliveryInfoImage;
    @NonNull
    public final TextView unlimitedDeliveryRemoveButton;

    private UnlimitedDeliveryInfoBinding2(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout containerLayout, @NonNull ImageView appLogoImage, @NonNull ImageView unlimitedDeliveryInfoImage, @NonNull TextView removeButton, @NonNull TextView titleTextView, @NonNull TextView subtextTextView) {
        this.rootLayout = rootView;
        this.containerLayout = containerLayout;
        this.appLogoImage = appLogoImage;
        this.unlimitedDeliveryInfoImage = unlimitedDeliveryInfoImage;
        this.unlimitedDeliveryRemoveButton = removeButton;
        this.titleTextView = titleTextView;
        this.subtextTextView = subtextTextView;
    }

    @NonNull
    public static UnlimitedDeliveryInfoBinding2 bind(@NonNull View rootView) {
        // Throws ClassCastException if the given view is not a ConstraintLayout.
        ConstraintLayout constraintLayout = (ConstraintLayout)rootView;
        int viewId = ResourceIds.iv_app_logo;
        ImageView imageView = (ImageView)ViewBindings.findChildViewById(rootView, viewId);
        if(imageView != null) {
            viewId = ResourceIds.iv_unlimited_delivery_info;
            ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(rootView, viewId);
            if(imageView2 != null) {
                viewId = ResourceIds.layout_unlimited_delivery_remove_button;
                TextView textView = (TextView)ViewBindings.findChildViewById(rootView, viewId);
                if(textView != null) {
                    // The title field is filled from the view with this id.
                    viewId = ResourceIds.textView;
                    TextView textView2 = (TextView)ViewBindings.findChildViewById(rootView, viewId);
                    if(textView2 != null) {
                        viewId = ResourceIds.textView_subtext;
                        TextView textView3 = (TextView)ViewBindings.findChildViewById(rootView, viewId);
                        if(textView3 != null) {
                            // The root goes in both as the root view and as the container.
                            return new UnlimitedDeliveryInfoBinding2(constraintLayout, constraintLayout, imageView, imageView2, textView, textView2, textView3);
                        }
                    }
                }
            }
        }
        // getResourceName gives the full name of the id that was not found; for example, a missing
        // subtext view is reported under the name of textView_subtext.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
