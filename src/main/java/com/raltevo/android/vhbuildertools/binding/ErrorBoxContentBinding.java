/*
 * Inflates the error-box content layout, requires its error-message button, and wraps the root
 * LinearLayoutCompat together with that button.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public final class ErrorBoxContentBinding implements androidx.viewbinding.ViewBinding {
    public final AppCompatButton errorButton;
    public final LinearLayoutCompat rootView;

    private ErrorBoxContentBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatButton btn_error_message) {
        this.rootView = rootView;
        errorButton = btn_error_message;
    }

    /**
     * Inflates detached, with a null parent. The button is the only required child, so no id is
     * tracked, and a missing button ends in a NullPointerException naming its resource. The root
     * cast throws ClassCastException if the layout root is not a LinearLayoutCompat.
     */
    public static ErrorBoxContentBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(LayoutIds.view_error_box_content, null, false);
        AppCompatButton btn_error_message = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(root, ResourceIds.btn_error_message);
        if (btn_error_message != null) {
            return new ErrorBoxContentBinding((LinearLayoutCompat) root, btn_error_message);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.btn_error_message)));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
