/*
 * Singleton whose defaultItem is ItemValue.EMPTY; the private constructor leaves instance as the
 * only object.
 */
package com.raltevo.android.vhbuildertools.model5;

public final class ItemDefaults {
    public static final ItemDefaults instance = new ItemDefaults();
    public static final ItemValue defaultItem = ItemValue.EMPTY;

    private ItemDefaults() {
    }
}
