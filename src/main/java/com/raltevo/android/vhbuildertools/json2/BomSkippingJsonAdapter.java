/*
 * Turns a response body into an object. A leading UTF8_BOM is skipped, the rest is read by the
 * wrapped delegate adapter, and the reader must then be at the end of the document. The body is
 * closed on every path, including when parsing or the end check throws.
 */
package com.raltevo.android.vhbuildertools.json2;

import com.raltevo.android.vhbuildertools.bv.b0;
import com.raltevo.android.vhbuildertools.bv.w;
import com.raltevo.android.vhbuildertools.bv.z;
import com.raltevo.android.vhbuildertools.j00.o0;
import com.raltevo.android.vhbuildertools.coroutinebridge.j;
import com.raltevo.android.vhbuildertools.z00.k;
import com.raltevo.android.vhbuildertools.z00.l;

import com.squareup.moshi.JsonDataException;

public final class BomSkippingJsonAdapter implements j {
    public static final l UTF8_BOM;
    public final w delegate;

    static {
        l.K.getClass();
        UTF8_BOM = l.a.b("EFBBBF");
    }

    public BomSkippingJsonAdapter(w jsonAdapter) {
        this.delegate = jsonAdapter;
    }

    @Override
    public final Object a(Object obj) {
        o0 responseBody = (o0) obj;
        k source = responseBody.f();
        Object object;
        try {
            l bom = UTF8_BOM;
            // A UTF8_BOM at the start is skipped so the JSON reader never sees it as content.
            if (source.d1(0L, bom)) {
                source.skip(bom.e());
            }
            b0 reader = new b0(source);
            object = this.delegate.a(reader);
            // Content after the first value fails instead of being ignored. For example, two
            // objects back to back throw JsonDataException after the first one parses.
            if (reader.g() != z.b.END_DOCUMENT) {
                throw new JsonDataException("JSON document was not fully consumed.");
            }
        } finally {
            responseBody.close();
        }
        return object;
    }
}
