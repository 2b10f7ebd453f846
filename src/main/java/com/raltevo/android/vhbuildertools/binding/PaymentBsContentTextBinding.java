/*
 * Inflates a content text item, finds its one text view by id, and returns a binding that keeps
 * the root layout and that text. The root is created unattached, so the caller adds it to a
 * parent.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public final class PaymentBsContentTextBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final AppCompatTextView contentText;
    @NonNull
    public final ConstraintLayout rootView;

    private PaymentBsContentTextBinding(@NonNull ConstraintLayout rootView2, @NonNull AppCompatTextView contentText2) {
        this.rootView = rootView2;
        this.contentText = contentText2;
    }

    @NonNull
    public static PaymentBsContentTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params and the layout's root is
        // returned.
        View root = inflater.inflate(LayoutIds.item_payment_bs_content_text, parent, false);
        int id = ResourceIds.tv_bs_content;
        AppCompatTextView contentText2 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (contentText2 != null) {
            // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new PaymentBsContentTextBinding((ConstraintLayout) root, contentText2);
        }
        // Reached only when the text view is missing; id names it in the message.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
