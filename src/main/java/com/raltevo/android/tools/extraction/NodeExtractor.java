package com.raltevo.android.tools.extraction;

import com.raltevo.android.vhbuildertools.c3.j0;
import com.raltevo.android.vhbuildertools.j3.j;
import com.raltevo.android.vhbuildertools.j3.l;
import com.raltevo.android.vhbuildertools.text.d;

import java.util.Collection;

import kotlin.jvm.functions.Function0;

public abstract class NodeExtractor {

    public static final int TREE = 0;
    public static final int FLAG = 1;
    /**
     * Shared buffer reused by toText, so one extractor must not be used from several threads at
     * once.
     */
    public final StringBuilder builder = new StringBuilder();

    public static Double toDouble(Object value) {
        return value instanceof Number ? ((Number) value).doubleValue() : 0D;
    }

    public abstract int getKind();

    public abstract l extractLayer(j0 root);

    /**
     * Collection elements are cast to d and their text joined with no separator; a non-d element
     * throws ClassCastException, and a null value throws.
     */
    public String toText(Object value) {
        if (value instanceof Collection) {
            Collection<?> list = (Collection<?>) value;
            builder.setLength(0);
            for (Object charSequence : list) {
                builder.append(((d) charSequence).I);
            }
            return builder.toString();
        }
        return value.toString();
    }

    /**
     * Any value that is not a j, or has no getter, reads as 0; a getter result that is not a
     * Number also gives 0.
     */
    public Double evaluateNumber(Object value) {
        if (value instanceof j) {
            Function0<? extends Object> valueGetter = ((j) value).a;
            if (valueGetter != null) {
                return toDouble(valueGetter.invoke());
            }
        }
        return 0D;
    }
}
