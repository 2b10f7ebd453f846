/*
 * Abstract data-binding base for a button combining an image and text, which keeps four of the
 * many views its constructor receives. The layouts, the secondary icon and the other text views
 * are accepted but not stored, so code that needs them must hold its own references.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonImageTextBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Six TextView and three ConstraintLayout parameters share a type, so swapping arguments
     * compiles silently and binds the wrong view.
     */
    public ButtonImageTextBinding(
            Object bindingComponent,
            View rootView,
            int localFieldCount,
            AppCompatButton actionButton,
            ConstraintLayout rootLayout,
            ConstraintLayout contentLayout,
            ImageView iconImage,
            ImageView secondaryIcon,
            ConstraintLayout textLayout,
            TextView titleText,
            TextView bodyText,
            TextView subtitleText,
            TextView detailText,
            TextView footerText,
            TextView extraText
    ) {
        super(bindingComponent, rootView, localFieldCount);
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
