/*
 * Parses a String into a Uri. Non-String input throws ClassCastException, and the context is
 * ignored.
 */
package com.raltevo.android.vhbuildertools.urimapper;

import android.net.Uri;

import com.raltevo.android.vhbuildertools.loading.ContextHolder;

public final class StringUriConverter implements Converter {

    @Override // com.raltevo.android.vhbuildertools.urimapper.Converter
    public final Object convert(Object obj, ContextHolder ctx) {
        return Uri.parse((String) obj);
    }
}
