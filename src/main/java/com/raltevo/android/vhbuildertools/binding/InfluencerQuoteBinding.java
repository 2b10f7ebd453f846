/*
 * Inflates a quote list item and checks its views. inflate builds the layout without attaching it,
 * then looks up an image, two card containers and a text view in that order. It returns a holder
 * of the root, image and text, or throws naming the first view that was not found.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InfluencerQuoteBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView quoteImage;
    public final AppCompatTextView quoteText;

    /**
     * Both card containers must exist for construction to succeed, but they are not stored;
     * callers reach only the image and the text.
     */
    private InfluencerQuoteBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView quoteImage,
            @NonNull CardView imageContainer,
            @NonNull CardView imageInnerContainer,
            @NonNull AppCompatTextView quoteText) {
        this.rootLayout = rootView;
        this.quoteImage = quoteImage;
        this.quoteText = quoteText;
    }

    public static InfluencerQuoteBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing parent with attachToRoot false lets the parent supply layout params for the root
        // while leaving it to the caller to add the view to a parent.
        View view = inflater.inflate(com.raltevo.android.vhbuildertools.resources3.LayoutIds.item_influencer_quote, parent, false);

        int id = com.raltevo.android.vhbuildertools.resources3.ResourceIds.influencer_quote_image;
        AppCompatImageView quoteImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);

        if (quoteImage != null) {
            id = com.raltevo.android.vhbuildertools.resources3.ResourceIds.influencer_quote_image_container;
            CardView imageContainer = (CardView) ViewBindings.findChildViewById(view, id);

            if (imageContainer != null) {
                id = com.raltevo.android.vhbuildertools.resources3.ResourceIds.influencer_quote_image_inner_container;
                CardView imageInnerContainer = (CardView) ViewBindings.findChildViewById(view, id);

                if (imageInnerContainer != null) {
                    id = com.raltevo.android.vhbuildertools.resources3.ResourceIds.influencer_quote_text;
                    AppCompatTextView quoteText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);

                    if (quoteText != null) {
                        return new InfluencerQuoteBinding((ConstraintLayout) view, quoteImage, imageContainer, imageInnerContainer, quoteText);
                    }
                }
            }
        }

        // Reached as soon as any lookup returns null, and id then holds that lookup's id. For
        // example, a layout lacking only the text view reports influencer_quote_text.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
