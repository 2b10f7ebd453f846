/*
 * Shared empty BaseModel with no identifiers, the default empty bounds, empty lists and a false
 * flag; the private constructor keeps empty the only instance.
 */
package com.raltevo.android.vhbuildertools.model;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class EmptyModel extends BaseModel {
    public static final EmptyModel empty = new EmptyModel();

    private EmptyModel() {
        super(null, null, null, null, ModelDefaults.emptyBounds, (Collection) CollectionsKt.emptyList(), (Collection) CollectionsKt.emptyList(), false, null);
    }
}
