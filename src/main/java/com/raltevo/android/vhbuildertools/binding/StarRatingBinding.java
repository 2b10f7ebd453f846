/*
 * View binding for a star-rating layout with a LinearLayout root: bind requires a close icon and a
 * selected-rating text, then keeps the root and the text.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StarRatingBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvStarRatingSelected;

    private StarRatingBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout2, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.tvStarRatingSelected = textView;
    }

    @NonNull
    public static StarRatingBinding bind(@NonNull View view) {
        int id2 = ResourceIds.iv_close;
        // The close icon is checked before the root is cast, so a missing icon is reported even
        // when the root is not a LinearLayout.
        ImageView imageView = ViewBindings.findChildViewById(view, id2);
        if (imageView != null) {
            LinearLayout linearLayout = (LinearLayout) view;
            id2 = ResourceIds.tv_star_rating_selected;
            TextView textView = ViewBindings.findChildViewById(view, id2);
            if (textView != null) {
                return new StarRatingBinding(linearLayout, imageView, linearLayout, textView);
            }
        }
        // id2 holds whichever id failed, so the message names either iv_close or
        // tv_star_rating_selected in full resource form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id2)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
