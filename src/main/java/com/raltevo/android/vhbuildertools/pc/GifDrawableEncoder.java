/*
 * Saves a GIF drawable by writing its decoder's raw source bytes to a file, so nothing is
 * re-encoded.
 */
package com.raltevo.android.vhbuildertools.pc;

import android.util.Log;

import com.raltevo.android.vhbuildertools.bc.s;
import com.raltevo.android.vhbuildertools.bc.v;
import com.raltevo.android.vhbuildertools.ec.z;

import java.io.File;
import java.io.IOException;

/**
 * Writes the source data of a {@link c} that is backed by a
 * {@link com.raltevo.android.vhbuildertools.zb.f} to a file.
 */
public class GifDrawableEncoder implements v {

    @Override
    public final com.raltevo.android.vhbuildertools.bc.c a(s options) {
        // Always reports SOURCE, whatever the options hold.
        return com.raltevo.android.vhbuildertools.bc.c.SOURCE;
    }

    @Override
    public final boolean b(Object resource, File file, s options) {
        // Assumes the resource wraps a c whose state's a_8 is a zb.f; anything else throws
        // ClassCastException.
        c drawable = (c) ((z) resource).get();
        boolean result = false;
        try {
            // A read-only view leaves the decoder's own buffer position untouched while the bytes
            // are written.
            com.raltevo.android.vhbuildertools.yc.a.d(
                    ((com.raltevo.android.vhbuildertools.zb.f) drawable.I.a.a_8).d.asReadOnlyBuffer(), file);
            result = true;
        } catch (IOException e) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
        }
        return result;
    }
}
