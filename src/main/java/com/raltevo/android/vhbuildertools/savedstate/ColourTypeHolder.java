/*
 * Holds one ColourArraySaver, created at class load, whose serializer is built for the single
 * element class ProductDetails.Colour rather than an array class.
 */
package com.raltevo.android.vhbuildertools.savedstate;

import com.raltevo.android.vhbuildertools.navigation2.ParcelableNavArgSerializer;

import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails;

public abstract class ColourTypeHolder {

    public static final ColourArraySaver colourType = new ColourArraySaver(new ParcelableNavArgSerializer(ProductDetails.Colour.class));
}
