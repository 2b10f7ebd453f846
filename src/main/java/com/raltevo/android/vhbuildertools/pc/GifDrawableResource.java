/*
 * Wraps a c drawable as a resource: initialize() prepares the current frame for drawing, j()
 * reports the byte size, and k() stops the drawable and hands its frames, bitmaps and arrays back
 * to their pools.
 */
package com.raltevo.android.vhbuildertools.pc;

import android.graphics.Bitmap;

/**
 * A resource much like a {@link Bitmap}, but for {@link c}.
 */
public class GifDrawableResource extends com.raltevo.android.vhbuildertools.nc.d {

    public GifDrawableResource(c drawable) {
        super(drawable);
    }

    /**
     * Calls prepareToDraw on the state's l_3 ahead of the first draw.
     */
    @Override
    public final void initialize() {
        ((c) I).I.a.l_3.prepareToDraw();
    }

    // Class of the wrapped drawable.
    @Override
    public final Class l() {
        return c.class;
    }

    // Byte size of the GIF data and decoder buffers plus the frame loader's own size.
    @Override
    public final int j() {
        g state = ((c) I).I.a;
        com.raltevo.android.vhbuildertools.zb.f decoder = (com.raltevo.android.vhbuildertools.zb.f) state.a_8;
        int bufferSize = decoder.d.limit() + decoder.i.length;
        // Example: limit 1000 and i.length 4096 give 5096; j.length 256 adds 1024; with n_3 of
        // 40000 the total is 46120.
        return decoder.j.length * 4 + bufferSize + state.n_3;
    }

    // Stops the drawable and hands its frames and decoder buffers back to the pools.
    @Override
    public final void k() {
        c drawable = (c) I;
        // Stopping first means no further frame is requested while the state is being torn down.
        drawable.stop();
        drawable.L = true;
        g state = drawable.I.a;
        state.c.clear();
        // Each frame that is present is handed back and nulled, so a second call skips it.
        if (state.l_3 != null) {
            state.e_3.b(state.l_3);
            state.l_3 = null;
        }
        state.f = false;
        if (state.i != null) {
            state.d.j(state.i);
            state.i = null;
        }
        if (state.k != null) {
            state.d.j(state.k);
            state.k = null;
        }
        if (state.m_3 != null) {
            state.d.j(state.m_3);
            state.m_3 = null;
        }
        com.raltevo.android.vhbuildertools.zb.f decoder = (com.raltevo.android.vhbuildertools.zb.f) state.a_8;
        decoder.l = null;
        // The provider must be a GifBitmapProvider; another implementation would throw
        // ClassCastException in the casts below.
        com.raltevo.android.vhbuildertools.zb.a provider = decoder.c;
        // Arrays are handed back only when the provider has an array pool; otherwise they are
        // simply dropped.
        if (decoder.i != null) {
            com.raltevo.android.vhbuildertools.fc.b arrayPool = ((GifBitmapProvider) provider).arrayPool;
            if (arrayPool != null) {
                ((com.raltevo.android.vhbuildertools.fc.i) arrayPool).g(decoder.i);
            }
        }
        if (decoder.j != null) {
            com.raltevo.android.vhbuildertools.fc.b arrayPool = ((GifBitmapProvider) provider).arrayPool;
            if (arrayPool != null) {
                ((com.raltevo.android.vhbuildertools.fc.i) arrayPool).g(decoder.j);
            }
        }
        // The decoder's bitmap m goes back to the bitmap pool before the reference is cleared.
        if (decoder.m != null) {
            ((GifBitmapProvider) provider).bitmapPool.b(decoder.m);
        }
        decoder.m = null;
        decoder.d = null;
        decoder.s = null;
        if (decoder.e != null) {
            com.raltevo.android.vhbuildertools.fc.b arrayPool = ((GifBitmapProvider) provider).arrayPool;
            if (arrayPool != null) {
                ((com.raltevo.android.vhbuildertools.fc.i) arrayPool).g(decoder.e);
            }
        }
        // Set last, once every buffer has been released.
        state.j = true;
    }
}
