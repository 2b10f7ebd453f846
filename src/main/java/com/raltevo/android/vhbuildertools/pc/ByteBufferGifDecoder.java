/*
 * Turns GIF bytes held in a ByteBuffer into a GifDrawableResource whose first frame is already
 * decoded. b() decides whether the decoder applies by running the image header parsers, unless
 * option j.b_5 is true. a() takes a header parser from the shared BufferPool, resets it onto a
 * read-only little-endian view of the buffer, runs decodeFrame and returns the parser to the pool.
 * decodeFrame reads the header, rejects unusable ones, picks a bitmap config and sample size,
 * builds a zb.f decoder on the shared GifBitmapProvider and wraps the first frame in a c drawable.
 */
package com.raltevo.android.vhbuildertools.pc;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.raltevo.android.vhbuildertools.bc.o;
import com.raltevo.android.vhbuildertools.bc.s;
import com.raltevo.android.vhbuildertools.bc.u;
import com.raltevo.android.vhbuildertools.ec.z;
import com.raltevo.android.vhbuildertools.yc.n;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;

/**
 * An {@link u} that decodes GIF data held in a {@link ByteBuffer} into a {@link GifDrawableResource}.
 */
public class ByteBufferGifDecoder implements u {

    /**
     * Static, so every decoder built through the shorter constructors shares this factory.
     */
    public static final DecoderFactory defaultFactory = new DecoderFactory();
    /**
     * Static pool shared by every decoder built through the shorter constructors; access is
     * guarded by the pool's own monitor.
     */
    public static final BufferPool defaultPool = new BufferPool();

    public final Context appContext;
    public final List parsers;
    public final DecoderFactory factory;
    public final GifBitmapProvider bitmapProvider;
    public final BufferPool pool;

    public ByteBufferGifDecoder(Context context) {
        // Looks up the parser list, bitmap pool and array pool through
        // com.bumptech.glide.a.a(context), calling it three times.
        this(context, com.bumptech.glide.a.a(context).K.a().e(),
                com.bumptech.glide.a.a(context).I, com.bumptech.glide.a.a(context).L);
    }

    public ByteBufferGifDecoder(
            Context context,
            List<com.raltevo.android.vhbuildertools.bc.f> parsers,
            com.raltevo.android.vhbuildertools.fc.d bitmapPool,
            com.raltevo.android.vhbuildertools.fc.b arrayPool) {
        this(context, parsers, bitmapPool, arrayPool, defaultPool, defaultFactory);
    }

    public ByteBufferGifDecoder(
            Context context,
            List<com.raltevo.android.vhbuildertools.bc.f> parsers,
            com.raltevo.android.vhbuildertools.fc.d bitmapPool,
            com.raltevo.android.vhbuildertools.fc.b arrayPool,
            BufferPool pool,
            DecoderFactory factory) {
        // Keeping the application context avoids holding a shorter-lived context such as an
        // Activity for the life of the decoder and its drawables.
        this.appContext = context.getApplicationContext();
        this.parsers = parsers;
        this.factory = factory;
        // One provider per decoder instance, shared by every zb.f built in decodeFrame.
        this.bitmapProvider = new GifBitmapProvider(bitmapPool, arrayPool);
        this.pool = pool;
    }

    /**
     * Decodes the GIF held in {@code source}, using a pooled header parser.
     */
    @Override
    public final z a(Object source, int width, int height, s options) {
        ByteBuffer buffer = (ByteBuffer) source;
        BufferPool pool = this.pool;
        com.raltevo.android.vhbuildertools.zb.e parser;
        // Locks the same monitor that the synchronized release() uses, so taking and returning
        // parsers cannot interleave across threads.
        synchronized (pool) {
            com.raltevo.android.vhbuildertools.zb.e pooled =
                    (com.raltevo.android.vhbuildertools.zb.e) pool.buffers.poll();
            // An empty deque's poll() gives null, in which case a new parser is created.
            parser = pooled == null ? new com.raltevo.android.vhbuildertools.zb.e() : pooled;
            // Clears every field a previous decode may have left behind before the parser is
            // pointed at the new data.
            parser.b = null;
            Arrays.fill(parser.a, (byte) 0);
            parser.c = new com.raltevo.android.vhbuildertools.zb.d();
            parser.d = 0;
            ((Buffer) (parser.b = buffer.asReadOnlyBuffer())).position(0);
            // GIF stores its multi-byte integers little-endian, so the view must use that order.
            parser.b.order(ByteOrder.LITTLE_ENDIAN);
        }
        // The finally returns the parser to the pool even when decodeFrame throws or returns null.
        try {
            return decodeFrame(buffer, width, height, parser, options);
        } finally {
            this.pool.release(parser);
        }
    }

    @Override
    public final boolean b(Object source, s options) throws IOException {
        ByteBuffer buffer = (ByteBuffer) source;
        // When j.b_5 is true the data is never inspected and the answer is false.
        if (!(Boolean) options.c(j.b_5)) {
            ImageHeaderParser$ImageType type;
            // A null buffer counts as UNKNOWN, so it yields false.
            if (buffer == null) {
                type = ImageHeaderParser$ImageType.UNKNOWN;
            } else {
                type = o.d(this.parsers, new com.raltevo.android.vhbuildertools.bc.h(buffer));
            }
            if (type == ImageHeaderParser$ImageType.GIF) {
                return true;
            }
        }
        return false;
    }

    public final GifDrawableResource decodeFrame(
            ByteBuffer buffer,
            int width,
            int height,
            com.raltevo.android.vhbuildertools.zb.e parser,
            s options) {
        int logTimeMarker = com.raltevo.android.vhbuildertools.yc.h.b;
        // Start time for the elapsed-time log written in the finally block.
        long startTime = SystemClock.elapsedRealtimeNanos();
        try {
            final com.raltevo.android.vhbuildertools.zb.d header = parser.b();

            // Returns null when header.c is not positive or header.b is nonzero, so the caller
            // gets no resource.
            if (header.c <= 0 || header.b != 0) {
                return null;
            }

            final Bitmap.Config config;
            // Only an explicit PREFER_RGB_565 gives RGB_565; any other value gives ARGB_8888.
            if (options.c(j.a) == com.raltevo.android.vhbuildertools.bc.b.PREFER_RGB_565) {
                config = Bitmap.Config.RGB_565;
            } else {
                config = Bitmap.Config.ARGB_8888;
            }

            // Largest power of two that keeps the frame at least as large as the target.
            int min = Math.min(header.g / height, header.f / width);
            // Example: header.g 400, height 100 gives 4; header.f 300, width 100 gives 3; the
            // minimum is 3, highestOneBit(3) is 2, so sampleSize is 2. When the source is smaller
            // than the target, min is 0 and sampleSize becomes 1.
            int sampleSize = Math.max(1, min == 0 ? 0 : Integer.highestOneBit(min));
            Log.isLoggable("BufferGifDecoder", Log.VERBOSE);

            // Null-checks the factory.
            factory.getClass();
            // The decoder reads the caller's original buffer, not the parser's read-only view.
            final com.raltevo.android.vhbuildertools.zb.f gifDecoder =
                    new com.raltevo.android.vhbuildertools.zb.f(bitmapProvider, header, buffer, sampleSize);
            gifDecoder.c(config);
            // Advances k by one modulo l.c, wrapping at the end, before b() decodes the frame at
            // that index.
            gifDecoder.k = (gifDecoder.k + 1) % gifDecoder.l.c;
            // A null first frame makes the whole decode return null.
            final Bitmap firstFrame = gifDecoder.b();
            if (firstFrame == null) {
                return null;
            }

            // The drawable receives the application context, the decoder, kc.d.b, the requested
            // size and the already decoded first frame.
            final c drawable =
                    new c(
                            appContext,
                            gifDecoder,
                            com.raltevo.android.vhbuildertools.kc.d.b,
                            width,
                            height,
                            firstFrame);
            return new GifDrawableResource(drawable);
        } finally {
            // Elapsed time is logged only when verbose logging is on for this tag.
            if (Log.isLoggable("BufferGifDecoder", Log.VERBOSE)) {
                com.raltevo.android.vhbuildertools.yc.h.a(startTime);
            }
        }
    }

    public static class DecoderFactory {
    }

    /**
     * Pool of reusable GIF header parsers.
     */
    public static class BufferPool {
        /**
         * FIFO store of parsers: poll() takes from the head and offer() adds at the tail.
         */
        public final ArrayDeque buffers;

        public BufferPool() {
            char[] chars = n.a;
            // Starts with capacity 0 and grows as parsers are returned.
            buffers = new ArrayDeque<>(0);
        }

        /**
         * Clearing b and c keeps a pooled parser from holding the last buffer and header alive.
         */
        public final synchronized void release(com.raltevo.android.vhbuildertools.zb.e e) {
            e.b = null;
            e.c = null;
            buffers.offer(e);
        }
    }
}
