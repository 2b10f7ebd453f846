package com.raltevo.android.tools.extraction;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.semantics.ScrollAxisRange;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.text.AnnotatedString;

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

    public abstract SemanticsConfiguration extractLayer(LayoutNode root);

    /**
     * Collection elements are cast to AnnotatedString and their text joined with no separator; a non-AnnotatedString element
     * throws ClassCastException, and a null value throws.
     */
    public String toText(Object value) {
        if (value instanceof Collection) {
            Collection<?> list = (Collection<?>) value;
            builder.setLength(0);
            for (Object charSequence : list) {
                builder.append(((AnnotatedString) charSequence).getText());
            }
            return builder.toString();
        }
        return value.toString();
    }

    /**
     * Any value that is not a ScrollAxisRange, or has no getter, reads as 0; a getter result that is not a
     * Number also gives 0.
     */
    public Double evaluateNumber(Object value) {
        if (value instanceof ScrollAxisRange) {
            Function0<? extends Object> valueGetter = ((ScrollAxisRange) value).getValue();
            if (valueGetter != null) {
                return toDouble(valueGetter.invoke());
            }
        }
        return 0D;
    }
}
