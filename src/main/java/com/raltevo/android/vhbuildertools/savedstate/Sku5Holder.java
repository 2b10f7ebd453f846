/*
 * Holds one Sku5Saver, created at class load around a ParcelableNavArgSerializer for Sku5.
 */
package com.raltevo.android.vhbuildertools.savedstate;

import com.raltevo.android.vhbuildertools.navigation2.ParcelableNavArgSerializer;

import uk.co.ralvavio.nbrownapp.utils.Sku5;

public abstract class Sku5Holder {
    public static final Sku5Saver sku5Type = new Sku5Saver(new ParcelableNavArgSerializer(Sku5.class));
}
