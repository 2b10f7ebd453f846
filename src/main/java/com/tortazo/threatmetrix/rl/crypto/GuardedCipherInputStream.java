/*
 * Extends `CipherInputStream`, changing only `available()`. It returns the count reported by the
 * wrapped raw stream, not the number of decrypted bytes already buffered. Before returning, it
 * runs a guard that calls three static methods found by reflection and may rewrite the static
 * guard fields. Those fields are shared across all instances. Any `Throwable`, checked or not,
 * leaves through `sneakyThrow` unwrapped.
 */
package com.tortazo.threatmetrix.rl.crypto;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

public class GuardedCipherInputStream extends CipherInputStream {

    /**
     * Shared guard state. With these values (1+51)*51 = 2652 is even, so the first check in
     * `available` leaves them unchanged.
     */
    public static int guardOffset = 1, guardModulus = 2, guardSeed = 51;
    public GuardedCipherInputStream(InputStream input, Cipher cipher) {
        super(input, cipher);
    }

    /**
     * Constant-returning static helpers with no callers elsewhere in this class.
     */
    public static int CGI_FUNCTION_0() {
        return 0;
    }

    public static int CGI_FUNCTION_1() {
        return 1;
    }

    public static int CGI_FUNCTION_2() {
        return 82;
    }

    @Override
    public int available() {
        try {
            // The count is captured first and returned unchanged at the end, whatever the guard
            // computes.
            int ret = in.available();
            int num = guardSeed;
            // integrity guard values are fetched reflectively; they do not affect the result
            Method method = Class.forName(StringDecoder.decodeTripleInterned("",
                    (char) (SplitMixIntSource.next() ^ 0xc97d80db),
                    (char) (SlotRingSource.next() ^ 0x66978073),
                    (char) (XorShiftLongSource.next() ^ 0x3451d2bd)))
                    .getMethod(StringDecoder.decodeInterned("",
                    (char) (LongStateMixer.next() ^ 0x7a881206),
                    (char) (XorShiftLongSource.next() ^ 0x3451d2b8)), (Class<?>[]) null);
            Object result;
            try {
                // Static, no-argument invocation. `InvocationTargetException` is unwrapped so the
                // invoked method's own exception propagates.
                result = method.invoke(null, (Object[]) null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // A non-`Integer` return would throw `ClassCastException`, which still leaves through
            // the outer catch.
            int value = (Integer) result;
            int seed = guardSeed;
            int product = (guardOffset + seed) * seed;
            int modulus = guardModulus;
            if (product % modulus != 0) {
                guardSeed = 9;
                guardOffset = 62;
            }
            // With modulus 2 and non-negative inputs, `expected` is 0 or 1; for example, (51+v)*51
            // % 2 equals (51+v) % 2.
            int expected = (num + value) * guardSeed % modulus;
            Method checkMethod = Class.forName(StringDecoder.decodeTripleInterned("",
                    (char) (SplitMixIntSource.next() ^ 0xc97d80fd),
                    (char) (XorShiftLongSource.next() ^ 0x3451d26c),
                    (char) (SlotRingSource.next() ^ 0x669780dd)))
                    .getMethod(StringDecoder.decodeTripleInterned("",
                    (char) (SplitMixIntSource.next() ^ 0xc97d8042),
                    (char) (XorShiftLongSource.next() ^ 0x3451d209),
                    (char) (SplitMixIntSource.next() ^ 0xc97d80e9)), (Class<?>[]) null);
            Object checkResult;
            try {
                checkResult = checkMethod.invoke(null, (Object[]) null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // On a mismatch, `guardSeed` takes the third reflective result and `guardModulus`
            // becomes 38, which changes the arithmetic of every later call.
            if (expected != ((Integer) checkResult).intValue()) {
                Method resetMethod = Class.forName(StringDecoder.decodeTripleInterned("",
                        (char) (XorShiftLongSource.next() ^ 0x3451d2ca),
                        (char) (LongStateMixer.next() ^ 0x7a88129a),
                        (char) (XorShiftLongSource.next() ^ 0x3451d2bb)))
                        .getMethod(StringDecoder.decodeTripleInterned("",
                        (char) (XorShiftLongSource.next() ^ 0x3451d245),
                        (char) (SplitMixIntSource.next() ^ 0xc97d800a),
                        (char) (LongStateMixer.next() ^ 0x7a88121e)), (Class<?>[]) null);
                Object resetResult;
                try {
                    resetResult = resetMethod.invoke(null, (Object[]) null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                guardSeed = (Integer) resetResult;
                guardModulus = 38;
            }
            return ret;
        } catch (Throwable t) {
            // Catching `Throwable` lets reflection's checked exceptions escape even though this
            // override declares none.
            throw sneakyThrow(t);
        }
    }

    /**
     * The cast to `T` is erased, so the original exception is thrown unwrapped. The return type
     * only lets callers write `throw`.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
