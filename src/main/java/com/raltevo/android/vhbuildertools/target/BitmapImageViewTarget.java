/*
 * Animatable target for Bitmap resources: setResource casts the resource to Bitmap and sets it on
 * the ImageView. A non-Bitmap resource throws ClassCastException, while the null that the load and
 * clear callbacks pass casts cleanly and empties the view.
 */
package com.raltevo.android.vhbuildertools.target;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class BitmapImageViewTarget extends AnimatableImageViewTarget {
    @Override
    public final void setResource(Object resource) {
        Bitmap bitmap = (Bitmap) resource;
        ((ImageView) this.view).setImageBitmap(bitmap);
    }

    public BitmapImageViewTarget(ImageView imageView) {
        super(imageView);
    }

    @Deprecated
    public BitmapImageViewTarget(ImageView imageView, boolean waitForLayout) {
        super(imageView, waitForLayout);
    }
}
