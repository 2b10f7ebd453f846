/*
 * Wraps an already inflated promo row, binding its chevron icon and content text under a
 * ConstraintLayout root. bind does not inflate, so the caller supplies the view.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public final class PromoChevronBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView chevronIcon;
    public final AppCompatTextView contentText;

    private PromoChevronBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView imgvChevron, @NonNull AppCompatTextView tvContent) {
        this.root = root;
        this.chevronIcon = imgvChevron;
        this.contentText = tvContent;
    }

    public static PromoChevronBinding bind(View rootView) {
        // The chevron is looked up first, then the content, and id tracks the current lookup so
        // the exception names the first missing view. Example: tv_content is named when only the
        // chevron exists.
        int id = ResourceIds.imgv_chevron;
        AppCompatImageView imgvChevron = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (imgvChevron != null) {
            id = ResourceIds.tv_content;
            AppCompatTextView tvContent = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvContent != null) {
                // The root cast throws ClassCastException if the supplied view is not a
                // ConstraintLayout.
                return new PromoChevronBinding((ConstraintLayout) rootView, imgvChevron, tvContent);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
