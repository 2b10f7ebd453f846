/*
 * Binds an already inflated unlimited delivery info row. It confirms that five child views exist,
 * casts the root to ConstraintLayout, and keeps the arrow, title and subtitle views as fields.
 * Each lookup runs only after the previous one succeeds. When one fails, bind throws a
 * NullPointerException carrying that view's resource name.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UnlimitedInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView rightArrowView;

    @NonNull
    public final AppCompatTextView unlimitedSubtitleView;
    @NonNull
    public final AppCompatTextView unlimitedTitleView;

    private UnlimitedInfoBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView rightArrowView,
            @NonNull AppCompatImageView unlimitedIconView,
            @NonNull LinearLayoutCompat deliveryTitleLayout,
            @NonNull ConstraintLayout layoutRoot,
            @NonNull AppCompatTextView unlimitedSubtitleView,
            @NonNull AppCompatTextView unlimitedTitleView
    ) {
        this.rootLayout = rootLayout;
        this.rightArrowView = rightArrowView;
        this.unlimitedSubtitleView = unlimitedSubtitleView;
        this.unlimitedTitleView = unlimitedTitleView;
    }

    @NonNull
    public static UnlimitedInfoBinding bind(@NonNull View rootView) {
        // id tracks the current lookup and is not changed after a failure, so at the throw it
        // names the missing view.
        int id = ResourceIds.iv_right_arrow;

        AppCompatImageView rightArrowView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (rightArrowView != null) {
            id = ResourceIds.iv_unlimited_icon;

            AppCompatImageView unlimitedIconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (unlimitedIconView != null) {
                id = ResourceIds.layout_delivery_title;

                // The title container must be a LinearLayoutCompat; another type under this id
                // throws ClassCastException rather than the missing-view error.
                LinearLayoutCompat deliveryTitleLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                if (deliveryTitleLayout != null) {
                    // Cast only after the first three lookups succeed, so a layout missing one of
                    // those children reports the missing id instead of failing on the root type.
                    ConstraintLayout layoutRoot = (ConstraintLayout) rootView;
                    id = ResourceIds.tv_unlimited_subtitle;

                    AppCompatTextView unlimitedSubtitleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (unlimitedSubtitleView != null) {
                        id = ResourceIds.tv_unlimited_title;

                        AppCompatTextView unlimitedTitleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (unlimitedTitleView != null) {
                            // layoutRoot fills both the rootLayout and layoutRoot parameters, so
                            // they refer to the same view.
                            return new UnlimitedInfoBinding(
                                    layoutRoot,
                                    rightArrowView,
                                    unlimitedIconView,
                                    deliveryTitleLayout,
                                    layoutRoot,
                                    unlimitedSubtitleView,
                                    unlimitedTitleView);
                        }
                    }
                }
            }
        }
        // Example: if the arrow, icon and title layout exist but tv_unlimited_subtitle does not,
        // id holds the subtitle id and the title lookup never runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
