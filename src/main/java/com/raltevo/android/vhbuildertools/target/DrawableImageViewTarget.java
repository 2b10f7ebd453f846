/*
 * Animatable target for Drawable resources: setResource casts the resource to Drawable and sets it
 * on the ImageView. A non-Drawable resource throws ClassCastException, while the null that the
 * load and clear callbacks pass casts cleanly and empties the view.
 */
package com.raltevo.android.vhbuildertools.target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class DrawableImageViewTarget extends AnimatableImageViewTarget {
    @Override
    public final void setResource(Object resource) {
        Drawable drawable = (Drawable) resource;
        ((ImageView) this.view).setImageDrawable(drawable);
    }

    public DrawableImageViewTarget(ImageView imageView) {
        super(imageView);
    }

    @Deprecated
    public DrawableImageViewTarget(ImageView imageView, boolean waitForLayout) {
        super(imageView, waitForLayout);
    }
}
