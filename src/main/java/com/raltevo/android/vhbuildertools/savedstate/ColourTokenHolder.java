/*
 * Holds one ColourSaver, created when the class loads, around a ParcelableNavArgSerializer for
 * ProductDetails.Colour; the class is abstract, so it cannot be instantiated directly.
 */
package com.raltevo.android.vhbuildertools.savedstate;

import com.raltevo.android.vhbuildertools.navigation2.ParcelableNavArgSerializer;

import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails;

public abstract class ColourTokenHolder {

    public static final ColourSaver colourToken = new ColourSaver(new ParcelableNavArgSerializer(ProductDetails.Colour.class));
}
