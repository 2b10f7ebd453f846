package com.raltevo.android.vhbuildertools.urimapper;

import com.raltevo.android.vhbuildertools.loading.ContextHolder;
import com.raltevo.android.vhbuildertools.model.ValueHolder;

/**
 * Unwraps a ValueHolder by returning its value field. Any other input type throws
 * ClassCastException, and the context is unused.
 */
public final class FieldExtractor implements Converter {

    @Override // com.raltevo.android.vhbuildertools.urimapper.Converter
    public final Object convert(Object obj, ContextHolder ctx) {
        return ((ValueHolder) obj).value;
    }
}
