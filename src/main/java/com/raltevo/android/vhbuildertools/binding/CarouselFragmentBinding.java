/*
 * Data-binding base for a screen with three buttons, a product carousel inside a nested scroll
 * view, and title and message texts. The constructor receives the views found for the layout and
 * keeps eight of them in public fields. A concrete subclass implements setViewModel to attach a
 * BagViewModel.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.raltevo.android.vhbuildertools.bag.BagViewModel;

import uk.co.ralvavio.nbrownapp.screens.carousel.ProductCarouselView;

public abstract class CarouselFragmentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final AppCompatButton firstButton;
    @NonNull
    public final AppCompatButton secondButton;
    @NonNull
    public final AppCompatButton thirdButton;
    @NonNull
    public final ProductCarouselView carouselView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatTextView titleText;
    /** The empty-bag message text (the layout's body text). */
    @NonNull
    public final AppCompatTextView emptyBagMessage;
    /**
     * Holds the view model the layout's expressions read; nothing in this class assigns it.
     */
    public BagViewModel mViewModel;

    public CarouselFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton firstButton, AppCompatButton secondButton, AppCompatButton thirdButton, ProductCarouselView carouselView, NestedScrollView container, LinearLayout linearLayout, AppCompatImageView logo, AppCompatImageView cross, AppCompatTextView titleText, AppCompatTextView bodyText) {
        // The super call must come first; logo and cross are discarded after construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.carouselView = carouselView;
        // The NestedScrollView parameter is named container but is stored as scrollView, and the
        // LinearLayout is what ends up in the container field, so the names do not line up across
        // the two.
        this.scrollView = container;
        this.container = linearLayout;
        this.titleText = titleText;
        this.emptyBagMessage = bodyText;
    }

    /**
     * Implemented by the concrete binding; the annotation allows a null argument.
     */
    public abstract void setViewModel(@Nullable BagViewModel bagViewModel);
}
