/*
 * Holds one SizeArraySaver, created at class load, whose serializer is built for the element class
 * ProductDetails.Size.
 */
package com.raltevo.android.vhbuildertools.savedstate;

import com.raltevo.android.vhbuildertools.navigation2.ParcelableNavArgSerializer;

import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails;

public abstract class SizeTypeHolder {
    public static final SizeArraySaver sizeType = new SizeArraySaver(new ParcelableNavArgSerializer(ProductDetails.Size.class));

}
