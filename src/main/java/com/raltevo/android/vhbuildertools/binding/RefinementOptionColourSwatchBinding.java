/*
 * Binds an existing card view used as a refinement option. The root CardView must contain an
 * option text, a colour swatch container card and the swatch image, and bind fails on the first of
 * these it cannot find.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public final class RefinementOptionColourSwatchBinding implements  androidx.viewbinding.ViewBinding {

    /**
     * rootView and cardView are the same object, both taken from the view passed to bind.
     */
    public final CardView rootView;

    public final CardView cardView;
    public final AppCompatTextView refinementOptionText;

    public final CardView colourSwatchContainer;
    public final AppCompatImageView colourSwatch;

    private RefinementOptionColourSwatchBinding(@NonNull CardView rootView, @NonNull CardView cardView,
                                @NonNull AppCompatTextView refinementOptionText,
                                @NonNull CardView colourSwatchContainer,
                                @NonNull AppCompatImageView colourSwatch) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.refinementOptionText = refinementOptionText;
        this.colourSwatchContainer = colourSwatchContainer;
        this.colourSwatch = colourSwatch;
    }

    @NonNull
    public static RefinementOptionColourSwatchBinding bind(@NonNull View rootView) {
        // Casting up front means a root that is not a CardView throws ClassCastException before
        // any lookup.
        CardView cardView = (CardView) rootView;
        // id tracks the lookup in progress, so if the swatch container is missing, the exception
        // names cv_colour_swatch_container rather than an earlier id.
        int id = ResourceIds.btn_refinement_option_text;
        AppCompatTextView refinementOptionText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (refinementOptionText != null) {
            id = ResourceIds.cv_colour_swatch_container;
            CardView colourSwatchContainer = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (colourSwatchContainer != null) {
                id = ResourceIds.iv_colour_swatch;
                AppCompatImageView colourSwatch = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (colourSwatch != null) {
                    return new RefinementOptionColourSwatchBinding((CardView) rootView, cardView,
                            refinementOptionText, colourSwatchContainer, colourSwatch);
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of that
        // view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
