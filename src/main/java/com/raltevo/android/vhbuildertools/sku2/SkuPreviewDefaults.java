/*
 * Shared default SkuSizeData holding a short SKU, an empty string array and false, built once at
 * class load.
 */
package com.raltevo.android.vhbuildertools.sku2;

import com.raltevo.android.vhbuildertools.sizeguide5.SkuSizeData;

import uk.co.ralvavio.nbrownapp.core.graphql.scalars.sku.ShortSku;

public abstract class SkuPreviewDefaults {
    public static final SkuSizeData DEFAULT_STATE = new SkuSizeData(new ShortSku("AB123"), new String[0], false);
}
