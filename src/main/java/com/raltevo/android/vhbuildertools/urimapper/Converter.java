/*
 * Single-method contract that turns a value into another using a context holder.
 */
package com.raltevo.android.vhbuildertools.urimapper;

import com.raltevo.android.vhbuildertools.loading.ContextHolder;

public interface Converter {
    Object convert(Object value, ContextHolder context);
}
