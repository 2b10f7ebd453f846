/*
 * Holds one SkuSaver, created at class load around a ParcelableNavArgSerializer for Sku.
 */
package com.raltevo.android.vhbuildertools.savedstate;

import com.raltevo.android.vhbuildertools.navigation2.ParcelableNavArgSerializer;

import uk.co.ralvavio.nbrownapp.core.graphql.scalars.sku.Sku;

public abstract class SkuHolder {
    public static final SkuSaver skuType = new SkuSaver(new ParcelableNavArgSerializer(Sku.class));
}
