/*
 * Provides one static SkuSizeData sample built from a fixed Sku5, an empty string array and false.
 */
package com.raltevo.android.vhbuildertools.sizeguide5;

import uk.co.ralvavio.nbrownapp.core.graphql.scalars.sku.Sku5;

public abstract class PreviewData {
    public static final SkuSizeData sample = new SkuSizeData(new Sku5("AB123"), new String[0], false);
}
