/*
 * Inflates a carousel card layout and binds its icon, title and subtitle views into final fields
 * for typed access. inflate is the only way to build one. It finds each required child by id in
 * turn and stops with an exception at the first that is absent, so a returned binding always holds
 * all three views.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public final class NeedAHandCarouselItemBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final CardView rootView;

    @NonNull
    public final AppCompatImageView needAHandIcon;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    private NeedAHandCarouselItemBinding(@NonNull CardView rootView,
            @NonNull AppCompatImageView needAHandIcon, @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.needAHandIcon = needAHandIcon;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static NeedAHandCarouselItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {

        // attachToRoot is false, so the parent only provides layout params and the caller decides
        // when to add the card.
        View root = inflater.inflate(LayoutIds.loyalty_need_a_hand_carousel_item_view, parent, false);

        int needAHandIconId = ResourceIds.need_a_hand_icon;
        // findChildViewById searches the root's descendants for the id and returns null when none
        // matches.
        AppCompatImageView needAHandIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, needAHandIconId);
        // getResourceName turns the id into its resource name, so the message says which view the
        // layout lacks.
        if (needAHandIcon == null) throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(needAHandIconId)));

        int subtitleTextId = ResourceIds.tv_need_hand_item_subtitle;
        AppCompatTextView subtitleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, subtitleTextId);
        if (subtitleText == null) throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(subtitleTextId)));

        int titleTextId = ResourceIds.tv_need_hand_item_title;
        AppCompatTextView titleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, titleTextId);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(titleTextId)));

        // The root cast throws ClassCastException if the layout's top view is not a CardView.
        return new NeedAHandCarouselItemBinding((CardView) root, needAHandIcon, subtitleText,
                titleText);
    }
}
