/*
 * Converts a byte array into a ByteBuffer. The buffer wraps the array without copying it, and the
 * context is unused.
 */
package com.raltevo.android.vhbuildertools.urimapper;

import com.raltevo.android.vhbuildertools.loading.ContextHolder;

import java.nio.ByteBuffer;

public final class ByteBufferDecoder implements Converter {

    @Override // com.raltevo.android.vhbuildertools.urimapper.Converter
    public final Object convert(Object obj, ContextHolder ctx) {
        return ByteBuffer.wrap((byte[]) obj);
    }
}
