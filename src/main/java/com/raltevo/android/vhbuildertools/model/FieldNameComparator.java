/*
 * Orders reflected fields by name, so a field named "alpha" sorts before "beta"; arguments that
 * are not Field objects fail the cast.
 */
package com.raltevo.android.vhbuildertools.model;

import java.lang.reflect.Field;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class FieldNameComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((Field) obj).getName(), ((Field) obj2).getName());
    }
}
