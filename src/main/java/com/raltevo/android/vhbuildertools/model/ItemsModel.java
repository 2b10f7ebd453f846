/*
 * BaseModel variant whose items come from a modifier-entry list given at construction; getItems
 * returns that list as given, and a separate key is kept beside it.
 */
package com.raltevo.android.vhbuildertools.model;

import com.raltevo.android.vhbuildertools.geometry.Bounds;
import com.raltevo.android.vhbuildertools.nodes.ModifierEntry;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ItemsModel extends BaseModel {
    public final Object key;
    public final List items;

    public ItemsModel(Object obj, @NotNull Object obj2, @NotNull Bounds bounds, @NotNull Collection<? extends Object> collection, @NotNull List<ModifierEntry> list, @NotNull Collection<? extends BaseModel> collection2) {
        // Only the first value, the bounds and the two collections reach the base; the three
        // middle values are null and the flag is false.
        super(obj, null, null, null, bounds, collection, collection2, false, null);
        this.key = obj2;
        this.items = list;
    }

    @Override // com.raltevo.android.vhbuildertools.model.BaseModel
    public final List getItems() {
        return this.items;
    }
}
