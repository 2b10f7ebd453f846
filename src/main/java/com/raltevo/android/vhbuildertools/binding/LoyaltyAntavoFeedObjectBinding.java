/*
 * Inflates a loyalty feed item row detached against an optional parent, then requires its image,
 * subtitle and title views in that order. The found views and the root go into an immutable
 * holder. A single id variable follows the lookups, so the one shared throw names whichever view
 * was missing first.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.rootview.RootViewProvider;
import androidx.viewbinding.ViewBindings;

public final class LoyaltyAntavoFeedObjectBinding implements RootViewProvider {
    public final ConstraintLayout rootView;
    public final AppCompatImageView feedItemImage;
    public final AppCompatTextView feedItemSubtitle;
    public final AppCompatTextView feedItemTitle;

    private LoyaltyAntavoFeedObjectBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView feedItemImage,
            @NonNull AppCompatTextView feedItemSubtitle,
            @NonNull AppCompatTextView feedItemTitle
    ) {
        this.rootView = rootView;
        this.feedItemImage = feedItemImage;
        this.feedItemSubtitle = feedItemSubtitle;
        this.feedItemTitle = feedItemTitle;
    }

    @NonNull
    public static LoyaltyAntavoFeedObjectBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent
    ) {
        // Passing false means the row is not added to parent. parent only supplies layout params
        // and may be null.
        View rootView = inflater.inflate(
                LayoutIds.loyalty_antavo_feed_object_view,
                parent,
                false
        );

        // The lookup order sets which id is reported: image first, then subtitle, then title.
        int id = ResourceIds.iv_feed_item_image;
        AppCompatImageView feedItemImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (feedItemImage != null) {
            id = ResourceIds.tv_loyalty_feed_item_subtitle;
            AppCompatTextView feedItemSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (feedItemSubtitle != null) {
                id = ResourceIds.tv_loyalty_feed_item_title;
                AppCompatTextView feedItemTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (feedItemTitle != null) {
                    // Casting assumes a ConstraintLayout root; another root type throws
                    // ClassCastException instead of the missing-view error.
                    return new LoyaltyAntavoFeedObjectBinding(
                            (ConstraintLayout) rootView,
                            feedItemImage,
                            feedItemSubtitle,
                            feedItemTitle
                    );
                }
            }
        }

        // For example, with the image and subtitle found but the title missing, id was last set to
        // tv_loyalty_feed_item_title, so the message names it.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(
                "Missing required view with ID: " + resourceName
        );
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
