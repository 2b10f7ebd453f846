/*
 * Binds a call-to-action bar layout with the view-binding library. bind looks up four required
 * children of a ConstraintLayout root and keeps them, with the root, in final fields. No observers
 * or rebinding are involved, and getRoot returns that root.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public final class CtaBarBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView leftCtaText;
    public final AppCompatButton rightCtaButton;
    public final LinearLayoutCompat leftCtaContainer;
    public final AppCompatTextView leftBlurbText;

    private CtaBarBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView leftCta, @NonNull AppCompatButton rightCta,
                          @NonNull LinearLayoutCompat leftContainer, @NonNull AppCompatTextView leftBlurb) {
        this.rootLayout = rootLayout;
        this.leftCtaText = leftCta;
        this.rightCtaButton = rightCta;
        this.leftCtaContainer = leftContainer;
        this.leftBlurbText = leftBlurb;
    }

    /**
     * Lookups run in a fixed order and stop at the first missing child. id always holds the id
     * searched last, so the thrown message names exactly the missing view; for example, a missing
     * right button reports btn_right_cta even though the left text was found.
     */
    public static CtaBarBinding bind(View root) {
        int id;
        id = ResourceIds.btn_left_cta;
        AppCompatTextView leftCta = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (leftCta != null) {
            id = ResourceIds.btn_right_cta;
            AppCompatButton rightCta = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (rightCta != null) {
                id = ResourceIds.left_cta_container;
                LinearLayoutCompat leftContainer = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                if (leftContainer != null) {
                    id = ResourceIds.tv_left_blurb;
                    AppCompatTextView leftBlurb = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                    if (leftBlurb != null) {
                        // root must itself be a ConstraintLayout, otherwise this cast throws
                        // ClassCastException.
                        return new CtaBarBinding((ConstraintLayout) root, leftCta, rightCta, leftContainer, leftBlurb);
                    }
                }
            }
        }
        // Reached only after one of the four lookups returned null; getResourceName turns the
        // numeric id into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
