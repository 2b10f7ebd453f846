/*
 * Binds an already built LoyaltyImageCarouselView to its image recycler and its subtitle and title
 * text views, all looked up by id inside that view. bind checks recycler_images, then tv_subtitle,
 * then tv_title, keeping the current id in i so a single NullPointerException names whichever is
 * missing first. The binding is built only when all three are found, with the carousel view itself
 * as rootView.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.rootview.RootViewProvider;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.screens.carousel.LoyaltyImageCarouselView;

public final class LoyaltyImageCarouselBinding implements RootViewProvider {
    /**
     * Typed as View, although bind only ever stores a LoyaltyImageCarouselView here.
     */
    public final View rootView;

    public final RecyclerView imageCarousel;

    public final AppCompatTextView subtitle;

    public final AppCompatTextView title;

    private LoyaltyImageCarouselBinding(@NonNull View view, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.rootView = view;
        this.imageCarousel = recyclerView;
        this.subtitle = appCompatTextView;
        this.title = appCompatTextView2;
    }

    /**
     * No inflation happens here. The caller owns the view, and the lookups only search its
     * existing children.
     */
    public static LoyaltyImageCarouselBinding bind(LoyaltyImageCarouselView view) {
        int i = ResourceIds.recycler_images;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (recyclerView != null) {
            i = ResourceIds.tv_subtitle;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
            if (appCompatTextView != null) {
                i = ResourceIds.tv_title;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                if (appCompatTextView2 != null) {
                    return new LoyaltyImageCarouselBinding(view, recyclerView, appCompatTextView, appCompatTextView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // com.raltevo.android.vhbuildertools.rootview.RootViewProvider
    public final View getRoot() {
        // Returns the carousel view that was passed to bind.
        return this.rootView;
    }
}
