/*
 * BaseModel that passes all its constructor values to the base and keeps a list of parameter
 * entries beside them.
 */
package com.raltevo.android.vhbuildertools.model;

import com.raltevo.android.vhbuildertools.geometry.Bounds;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ListModel extends BaseModel {
    public final List entries;

    public ListModel(Object obj, String str, @NotNull Bounds bounds, SourceLocation sourceLocation, Object obj2, @NotNull List<ParameterEntry> list, @NotNull Collection<? extends Object> collection, @NotNull Collection<? extends BaseModel> collection2, boolean z) {
        super(obj, str, sourceLocation, obj2, bounds, collection, collection2, z, null);
        // Unlike ItemsModel, this class does not override getItems.
        this.entries = list;
    }
}
