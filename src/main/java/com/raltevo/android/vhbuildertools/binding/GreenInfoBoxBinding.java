package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.R;

/**
 * View binding for the make-a-payment green info box (layout_green_info_box in
 * fragment_make_a_payment_payment_method): its message text and its close button.
 */
public final class GreenInfoBoxBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final ImageView closeButton;

    private GreenInfoBoxBinding(@NonNull LinearLayout rootView, @NonNull TextView infoText, @NonNull ImageView closeButton) {
        this.rootView = rootView;
        this.infoText = infoText;
        this.closeButton = closeButton;
    }

    @NonNull
    public static GreenInfoBoxBinding bind(@NonNull View rootView) {
        int id = R.id.tv_green_info_text;
        TextView infoText = ViewBindings.findChildViewById(rootView, id);
        if (infoText != null) {
            id = R.id.iv_green_info_close;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton != null) {
                return new GreenInfoBoxBinding((LinearLayout) rootView, infoText, closeButton);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
