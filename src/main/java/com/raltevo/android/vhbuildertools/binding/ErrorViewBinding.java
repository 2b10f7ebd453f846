/*
 * Binds an error view that is already inflated: it finds the retry button, the error image and the
 * message text under the given root and wraps them. The root also serves as the error layout. No
 * inflate method exists here, so callers such as FragmentParentPageBinding pass in a view they
 * have located.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public final class ErrorViewBinding implements androidx.viewbinding.ViewBinding {
    public final AppCompatButton retryButton;
    public final AppCompatImageView errorImage;
    public final ConstraintLayout errorLayout;
    public final AppCompatTextView errorMessage;
    public final ConstraintLayout rootLayout;

    private ErrorViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btn_retry, @NonNull AppCompatImageView imgv_error_image, @NonNull ConstraintLayout errorLayout, @NonNull AppCompatTextView tv_error_message) {
        rootLayout = rootView;
        retryButton = btn_retry;
        errorImage = imgv_error_image;
        this.errorLayout = errorLayout;
        errorMessage = tv_error_message;
    }

    /**
     * rootView must be the error layout's root and must be a ConstraintLayout, or the cast in the
     * second step throws ClassCastException.
     */
    public static ErrorViewBinding bind(View rootView) {
        int ResourceId;
        AppCompatButton retry;
        AppCompatImageView image;
        ConstraintLayout layout;
        AppCompatTextView message;
        // The labelled block is left with break only when all three children are found. Any null
        // falls through to the throw, with ResourceId still set to the lookup that failed.
        lookup:
        {
            ResourceId = ResourceIds.btn_retry;
            retry = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceId);
            if (retry != null) {
                ResourceId = ResourceIds.imgv_error_image;
                image = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceId);
                if (image != null) {
                    layout = (ConstraintLayout) rootView;
                    ResourceId = ResourceIds.tv_error_message;
                    message = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceId);
                    if (message != null) {
                        break lookup;
                    }
                }
            }

            String resourceName = rootView.getResources().getResourceName(ResourceId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

        }
        // The root is passed as both rootView and errorLayout, so rootLayout and errorLayout are
        // the same object.
        return new ErrorViewBinding(layout, retry, image, layout, message);
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
