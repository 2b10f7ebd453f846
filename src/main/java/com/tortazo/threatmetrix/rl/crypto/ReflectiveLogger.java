/*
 * Writes Android log messages at debug, error, info and warn level, computes a CRC32 hex string
 * for text, and times work between markStart and logElapsed. Static methods log under tags decoded
 * when called, and instance methods put the logger's prefix and a decoded separator before the
 * message. The logging, hashing and timing methods read the shared static counters stage and
 * checkValue and may rewrite them, often from the Integer result of a parameterless static method
 * found by reflection from decoded class and method names. Throwables from decoding, lookup or
 * invocation are rethrown unchecked through sneakyThrow, or propagate from the methods declared to
 * throw Throwable. createLogger builds an instance and calls one reflective method on it before
 * returning it.
 */
package com.tortazo.threatmetrix.rl.crypto;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.zip.CRC32;

/**
 * Each instance holds only its prefix and a start timestamp; everything shared between calls lives
 * in the public static fields, which every instance and thread reads and writes with no locking in
 * the shown code.
 */
public class ReflectiveLogger {
    /**
     * Set to 1 in the static initializer and used as an addend in the branch tests. It is public
     * and non-final, so any code can reassign it.
     */
    public static int one;
    /**
     * Set to 2 in the static initializer and used as the divisor in most branch tests. With the
     * value 2, each remainder is -1, 0 or 1.
     */
    public static int two;
    /**
     * Starts at 47 in the static initializer, then is overwritten with literals or reflective
     * results in most methods. Tests read it as (one + stage) * stage.
     */
    public static int stage;
    /**
     * Has no initializer, so it holds the default 0 until some branch assigns it. Several tests
     * compare a remainder against it.
     */
    public static int checkValue;
    /**
     * Assigned exactly once, at the end of the static initializer; if the initializer throws
     * first, the class fails to initialize.
     */
    private static final String tag;
    /**
     * Written only by markStart and read by logElapsed. If markStart never ran on this instance,
     * it stays 0 and the elapsed figure equals the current epoch milliseconds.
     */
    private long startTime;
    /**
     * Stored as given, with no check. A null prefix is appended by StringBuilder, and joined by
     * string concatenation in markStart, as the text "null".
     */
    private final String prefix;

    static {
        // Any throwable raised here, checked or not, goes through sneakyThrow. The JVM then fails
        // class initialization, wrapping non-Error throwables in ExceptionInInitializerError, so
        // later use of the class also fails.
        try {
            // These three assignments must come first, because the arithmetic below reads stage,
            // one and two, and static int fields would otherwise still be 0.
            stage = 47;
            one = 1;
            two = 2;
            // This key character and tmpSeedInt are drawn before any reflective work, so their
            // nextInt() calls happen ahead of all calls inside the checks below. They are used
            // only at the end, to build tag.
            char tmpFourth = (char) (SlotRingSource.nextInt() ^ 0x3451d24d);
            int tmpSeedInt = LongStateMixer.nextInt();
            int currentStage = stage;
            // With the initial values this is (1 + 47) * 47 = 2256.
            int tmpCheck = (one + currentStage) * currentStage;
            // Java evaluates arguments left to right, so the nextInt() calls run in the written
            // order; swapping them changes which call feeds which key. A name that does not
            // resolve throws ClassNotFoundException, which is rethrown unchecked.
            Class<?> tmpReflClass = Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (SplitMixIntSource.nextInt() ^ 0xc97d80da), (char) (SlotRingSource.nextInt() ^ 0x3451d2b2)));
            // Passing null as the parameter-type array makes getMethod look up a public method
            // that takes no arguments, including an inherited one. If none exists,
            // NoSuchMethodException propagates.
            Method tmpReflMethod = tmpReflClass.getMethod(StringDecoder.decodeWithTwoKeys("",
                    (char) (SlotRingSource.nextInt() ^ 0x3451d208), (char) (XorShiftLongSource.nextInt() ^ 0x7a881216)), null);
            Object obj_4;
            try {
                // A null receiver is accepted only for a static method; an instance method found
                // here would make invoke throw NullPointerException.
                obj_4 = tmpReflMethod.invoke(null, null);
            } catch (InvocationTargetException err) {
                // Unwrapping means the invoked method's own exception escapes, rather than the
                // reflection wrapper around it.
                throw err.getCause();
            }
            // checkValue is still the default 0 here. If the call returns 2, then 2256 % 2 = 0 and
            // the block is skipped; if it returns 5, 2256 % 5 = 1 and the block runs. A return of
            // 0 throws ArithmeticException.
            if (tmpCheck % ((Integer) obj_4).intValue() != checkValue) {
                Class<?> tmpReflClass1 = Class.forName(StringDecoder.decodeWithTwoKeys("",
                        (char) (SplitMixIntSource.nextInt() ^ 0xc97d805f), (char) (XorShiftLongSource.nextInt() ^ 0x7a88121c)));
                Method tmpReflMethod1 = tmpReflClass1.getMethod(StringDecoder.decodeWithThreeKeys("",
                        (char) (SplitMixIntSource.nextInt() ^ 0xc97d80bf), (char) (XorShiftLongSource.nextInt() ^ 0x7a881295),
                        (char) (SlotRingSource.nextInt() ^ 0x3451d2be)), null);
                Object obj_5;
                try {
                    obj_5 = tmpReflMethod1.invoke(null, null);
                } catch (InvocationTargetException err) {
                    throw err.getCause();
                }
                // res2 starts as this result and is added to the next call's result below.
                int res2 = (Integer) obj_5;
                Class<?> tmpReflClass2 = Class.forName(StringDecoder.decodeWithThreeKeys("",
                        (char) (SlotRingSource.nextInt() ^ 0x3451d255),
                        (char) (LongStateMixer.nextInt() ^ 0x669780b4),
                        (char) (LongStateMixer.nextInt() ^ 0x669780db)));
                Method tmpReflMethod2 = tmpReflClass2.getMethod(StringDecoder.decodeWithTwoKeys("",
                        (char) (SlotRingSource.nextInt() ^ 0x3451d203),
                        (char) (LongStateMixer.nextInt() ^ 0x669780d9)), null);
                Object obj_6;
                try {
                    obj_6 = tmpReflMethod2.invoke(null, null);
                } catch (InvocationTargetException err) {
                    throw err.getCause();
                }
                // res2 now holds the sum of the two reflective results, so an overflow wraps
                // silently under int arithmetic.
                res2 = ((Integer) obj_6).intValue() + res2;
                Class<?> tmpReflClass3 = Class.forName(StringDecoder.decodeWithTwoKeys("",
                        (char) (SlotRingSource.nextInt() ^ 0x3451d216),
                        (char) (SlotRingSource.nextInt() ^ 0x3451d2bd)));
                Method tmpReflMethod3 = tmpReflClass3.getMethod(StringDecoder.decodeWithTwoKeys("",
                        (char) (XorShiftLongSource.nextInt() ^ 0x7a881260), (char) (XorShiftLongSource.nextInt() ^ 0x7a881217)), null);
                Object obj_7;
                try {
                    obj_7 = tmpReflMethod3.invoke(null, null);
                } catch (InvocationTargetException err) {
                    throw err.getCause();
                }
                // With two = 2, the remainder is 0 for an even product and 1 or -1 for an odd one,
                // depending on its sign. It is compared with checkValue, which is still 0 unless
                // something invoked above changed it.
                if (((Integer) obj_7).intValue() * res2 % two != checkValue) {
                    // stage is written before the lookup that follows, so it holds 76 even when
                    // that lookup throws.
                    stage = 76;
                    Class<?> tmpReflClass4 = Class.forName(StringDecoder.decodeWithTwoKeys("",
                            (char) (SlotRingSource.nextInt() ^ 0x3451d2f0),
                            (char) (SplitMixIntSource.nextInt() ^ 0xc97d80e4)));
                    Method tmpReflMethod4 = tmpReflClass4.getMethod(StringDecoder.decodeWithTwoKeys("",
                            (char) (SplitMixIntSource.nextInt() ^ 0xc97d801a),
                            (char) (SplitMixIntSource.nextInt() ^ 0xc97d80ec)), null);
                    Object obj_8;
                    try {
                        obj_8 = tmpReflMethod4.invoke(null, null);
                    } catch (InvocationTargetException err) {
                        throw err.getCause();
                    }
                    // This value lasts only until checkValue is set to 31 a few steps later in the
                    // same block.
                    checkValue = (Integer) obj_8;
                }
                Class<?> tmpReflClass5 = Class.forName(StringDecoder.decodeWithThreeKeys("",
                        (char) (SlotRingSource.nextInt() ^ 0x3451d2e2),
                        (char) (SlotRingSource.nextInt() ^ 0x3451d275),
                        (char) (LongStateMixer.nextInt() ^ 0x669780da)));
                Method tmpReflMethod5 = tmpReflClass5.getMethod(StringDecoder.decodeWithTwoKeys("",
                        (char) (SlotRingSource.nextInt() ^ 0x3451d255),
                        (char) (SplitMixIntSource.nextInt() ^ 0xc97d80e5)), null);
                Object obj_9;
                try {
                    obj_9 = tmpReflMethod5.invoke(null, null);
                } catch (InvocationTargetException err) {
                    throw err.getCause();
                }
                // Both counters are replaced here regardless of the inner branch, so the block
                // always leaves checkValue at 31 and stage at the last reflective result.
                stage = (Integer) obj_9;
                checkValue = 31;
            }
            // The first two keys come from values drawn at the top of the initializer and the
            // third from a fresh call, so tag depends on the order of every nextInt() call in
            // between.
            tag = StringDecoder.decodeWithThreeKeys("", tmpFourth, (char) (tmpSeedInt ^ 0x66978089),
                    (char) (XorShiftLongSource.nextInt() ^ 0x7a88121b));
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw keyword only satisfies the compiler's
            // definite-assignment rules for the final field tag.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Unlike createLogger, this constructor performs no reflective call and leaves the static
     * counters untouched.
     */
    public ReflectiveLogger(String prefix) {
        this.prefix = prefix;
    }

    /**
     * Draws the tag characters, may update the counters, writes the message at debug level, then
     * runs a second check against the updated stage. A reflective failure before the log call
     * means nothing is logged.
     */
    public static void logDebug(String message) {
        try {
            // The three tag characters are drawn before the state check, so any nextInt() calls
            // made inside the check come after them.
            char tmpFirstLetter = (char) (XorShiftLongSource.nextInt() ^ 0x7a881270);
            char tmpSecondLetter = (char) (SlotRingSource.nextInt() ^ 0x3451d228);
            char tmpThirdLetter = (char) (SplitMixIntSource.nextInt() ^ 0xc97d80e9);
            int currentStage = stage;
            // With stage 47 the left side is 48 * 47 % 2 = 0, so the block runs only when
            // checkValue is non-zero, for example 31 after the static initializer took its inner
            // path.
            if ((one + currentStage) * currentStage % two != checkValue) {
                Class<?> tmpClass = Class.forName(StringDecoder.decodeWithTwoKeys("",
                        (char) (SlotRingSource.nextInt() ^ 0x3451d24d),
                        (char) (SlotRingSource.nextInt() ^ 0x3451d2b3)));
                Method tmpMethod = tmpClass.getMethod(StringDecoder.decodeWithTwoKeys("",
                        (char) (LongStateMixer.nextInt() ^ 0x6697803f),
                        (char) (SlotRingSource.nextInt() ^ 0x3451d2b2)), null);
                Object tmpVar;
                try {
                    tmpVar = tmpMethod.invoke(null, null);
                } catch (InvocationTargetException invkErr) {
                    throw invkErr.getCause();
                } catch (Exception invkErr) {
                    throw invkErr;
                }
                // After this, checkValue is 20 no matter what it was before.
                stage = (Integer) tmpVar;
                checkValue = 20;
            }
            Log.d(StringDecoder.decodeWithThreeKeys("", tmpFirstLetter, tmpSecondLetter, tmpThirdLetter), message);
            // stage is read again because the block above may have replaced it.
            currentStage = stage;
            // Here the remainder is compared with 0, not checkValue. A product of two consecutive
            // ints is even, and it stays even after int overflow because 2^32 is even, so while
            // two is 2 this remainder is 0. For example, 52 * 51 = 2652.
            if ((one + currentStage) * currentStage % two != 0) {
                // stage is set before the lookup, so it stays 51 even if the lookup throws.
                stage = 51;
                Class<?> tmpReflClass4 = Class.forName(StringDecoder.decodeWithTwoKeys("",
                        (char) (XorShiftLongSource.nextInt() ^ 0x7a881280), (char) (SlotRingSource.nextInt() ^ 0x3451d2ba)));
                Method tmpReflMethod4 = tmpReflClass4.getMethod(StringDecoder.decodeWithThreeKeys("",
                        (char) (XorShiftLongSource.nextInt() ^ 0x7a881288), (char) (SplitMixIntSource.nextInt() ^ 0xc97d80b7),
                        (char) (LongStateMixer.nextInt() ^ 0x669780da)), null);
                Object obj_8;
                try {
                    obj_8 = tmpReflMethod4.invoke(null, null);
                } catch (InvocationTargetException err) {
                    throw err.getCause();
                }
                checkValue = (Integer) obj_8;
            }
        } catch (Throwable thrown) {
            // The throwable is rethrown unchanged without a throws clause, so callers cannot tell
            // from the signature that checked exceptions can escape.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Unlike logDebug, this method declares throws Throwable and does not wrap, so every caller
     * must catch or declare Throwable.
     */
    public static void logError(String message) throws Throwable {
        int currentStage = stage;
        // The test compares with 0; with two = 2 and stage 47 it evaluates to 48 * 47 % 2 = 0.
        if ((one + currentStage) * currentStage % two != 0) {
            // stage is overwritten before the lookup runs, so it stays 71 even if the lookup
            // throws.
            stage = 71;
            Class<?> tmpReflClass4 = Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (XorShiftLongSource.nextInt() ^ 0x7a881209), (char) (SplitMixIntSource.nextInt() ^ 0xc97d80d7),
                    (char) (SlotRingSource.nextInt() ^ 0x3451d2be)));
            Method tmpReflMethod4 = tmpReflClass4.getMethod(StringDecoder.decodeWithThreeKeys("",
                    (char) (SlotRingSource.nextInt() ^ 0x3451d229), (char) (XorShiftLongSource.nextInt() ^ 0x7a881216),
                    (char) (SlotRingSource.nextInt() ^ 0x3451d2b9)), null);
            Object obj_8;
            try {
                obj_8 = tmpReflMethod4.invoke(null, null);
            } catch (InvocationTargetException err) {
                throw err.getCause();
            }
            checkValue = (Integer) obj_8;
        }
        // The tag is built from two keys drawn only after the check above, so any nextInt() calls
        // in that check come before these.
        Log.e(StringDecoder.decodeWithTwoKeys("", (char) (SlotRingSource.nextInt() ^ 0x3451d242),
                (char) (LongStateMixer.nextInt() ^ 0x669780dc)), message);
    }

    /**
     * Returns the CRC32 of the message's bytes as lowercase hex. The counters can change along the
     * way, but the returned string depends only on message.
     */
    public static String crc32Hex(String message) {
        try {
            CRC32 crc = new CRC32();
            Class<?> tmpReflClass = Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (LongStateMixer.nextInt() ^ 0x669780ad), (char) (LongStateMixer.nextInt() ^ 0x669780d3)));
            Method tmpReflMethod = tmpReflClass.getMethod(StringDecoder.decodeWithThreeKeys("",
                    (char) (SplitMixIntSource.nextInt() ^ 0xc97d80e4), (char) (LongStateMixer.nextInt() ^ 0x66978005),
                    (char) (SplitMixIntSource.nextInt() ^ 0xc97d80ef)), null);
            Object obj_4;
            try {
                obj_4 = tmpReflMethod.invoke(null, null);
            } catch (InvocationTargetException err) {
                throw err.getCause();
            }
            // Kept for the sum at tmpSum; this reflective call runs every time, not only inside a
            // branch.
            int tmpValue = (Integer) obj_4;
            // one and stage are read into locals once, so the test and tmpSum use the same values
            // even if the invoked method changes the fields.
            int currentOne = one;
            int currentStage = stage;
            if ((currentStage + currentOne) * currentStage % two != 0) {
                // stage is set before the lookup, so it stays 87 even if that lookup throws.
                stage = 87;
                Class<?> tmpReflClass1 = Class.forName(StringDecoder.decodeWithTwoKeys("",
                        (char) (LongStateMixer.nextInt() ^ 0x66978023),
                        (char) (SlotRingSource.nextInt() ^ 0x3451d2bc)));
                Method tmpReflMethod1 = tmpReflClass1.getMethod(StringDecoder.decodeWithThreeKeys("",
                        (char) (SlotRingSource.nextInt() ^ 0x3451d2d8),
                        (char) (SplitMixIntSource.nextInt() ^ 0xc97d802c),
                        (char) (LongStateMixer.nextInt() ^ 0x669780db)), null);
                Object obj_5;
                try {
                    obj_5 = tmpReflMethod1.invoke(null, null);
                } catch (InvocationTargetException err) {
                    throw err.getCause();
                }
                checkValue = (Integer) obj_5;
            }
            // tmpSum equals the first reflective result plus one, taken from the snapshot.
            int tmpSum = tmpValue + currentOne;
            Class<?> tmpReflClass2 = Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (SplitMixIntSource.nextInt() ^ 0xc97d802e), (char) (0x3451d2bc ^ SlotRingSource.nextInt())));
            Method tmpReflMethod2 = tmpReflClass2.getMethod(StringDecoder.decodeWithThreeKeys("",
                    (char) (SplitMixIntSource.nextInt() ^ 0xc97d8022), (char) (XorShiftLongSource.nextInt() ^ 0x7a8812d2),
                    (char) (XorShiftLongSource.nextInt() ^ 0x7a88121e)), null);
            Object obj_6;
            try {
                obj_6 = tmpReflMethod2.invoke(null, null);
            } catch (InvocationTargetException err) {
                throw err.getCause();
            }
            // checkValue may have been reassigned at the earlier branch, so this comparison uses
            // the latest value. A remainder of -1, 0 or 1 never equals a checkValue outside that
            // range.
            if (tmpSum * ((Integer) obj_6).intValue() % two != checkValue) {
                Class<?> tmpClass = Class.forName(StringDecoder.decodeWithTwoKeys("",
                        (char) (XorShiftLongSource.nextInt() ^ 0x7a8812e2), (char) (SlotRingSource.nextInt() ^ 0x3451d2be)));
                Method reflectMethod = tmpClass.getMethod(StringDecoder.decodeWithThreeKeys("",
                        (char) (LongStateMixer.nextInt() ^ 0x669780c7),
                        (char) (LongStateMixer.nextInt() ^ 0x66978087), (char) (XorShiftLongSource.nextInt() ^ 0x7a881219)),
                        null);
                Object tmpVar;
                try {
                    tmpVar = reflectMethod.invoke(null, null);
                } catch (InvocationTargetException invkErr) {
                    throw invkErr.getCause();
                } catch (Exception invkErr) {
                    throw invkErr;
                }
                // stage comes from one reflective result and checkValue from the next, with no
                // test between the two assignments.
                stage = (Integer) tmpVar;
                Class<?> tmpReflClass3 = Class.forName(StringDecoder.decodeWithThreeKeys("",
                        (char) (SplitMixIntSource.nextInt() ^ 0xc97d807b),
                        (char) (SlotRingSource.nextInt() ^ 0x3451d24e),
                        (char) (LongStateMixer.nextInt() ^ 0x669780d9)));
                Method tmpReflMethod3 = tmpReflClass3.getMethod(StringDecoder.decodeWithTwoKeys("",
                        (char) (LongStateMixer.nextInt() ^ 0x669780de),
                        (char) (0x669780de ^ LongStateMixer.nextInt())), null);
                Object obj_7;
                try {
                    obj_7 = tmpReflMethod3.invoke(null, null);
                } catch (InvocationTargetException err) {
                    throw err.getCause();
                }
                checkValue = (Integer) obj_7;
            }
            // getBytes() uses the platform default charset, so text outside ASCII hashes as that
            // encoding's bytes. A null message throws NullPointerException here, only after all
            // the reflective work above.
            crc.update(message.getBytes());
            // getValue holds an unsigned 32-bit value; the int cast keeps the bits and toHexString
            // prints them unsigned with no leading zeros. A CRC of 0x0000ABCD gives "abcd", and an
            // empty message gives "0", the CRC of no bytes.
            return Integer.toHexString((int) crc.getValue());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Declares throws Throwable and does not wrap, so reflective and invoked-method failures reach
     * the caller directly.
     */
    public static void logInfo(String message) throws Throwable {
        // Drawn first, so this call precedes any nextInt() calls in the checks. Its value forms
        // the first tag character at the final Log.i.
        int tmpFourthInt = SlotRingSource.nextInt();
        int currentStage = stage;
        int currentOne = one;
        // tmpCheck and tmpNum hold the same product from one snapshot: with initial values, (47 +
        // 1) * 47 = 2256.
        int tmpCheck = (currentStage + currentOne) * currentStage;
        int tmpNum = (currentOne + currentStage) * currentStage;
        Class<?> tmpReflClass = Class.forName(StringDecoder.decodeWithTwoKeys("",
                (char) (XorShiftLongSource.nextInt() ^ 0x7a881215), (char) (SlotRingSource.nextInt() ^ 0x3451d2bc)));
        Method tmpReflMethod = tmpReflClass.getMethod(StringDecoder.decodeWithThreeKeys("",
                (char) (LongStateMixer.nextInt() ^ 0x66978012), (char) (LongStateMixer.nextInt() ^ 0x66978004),
                (char) (SlotRingSource.nextInt() ^ 0x3451d2bd)), null);
        Object tmpVar;
        try {
            tmpVar = tmpReflMethod.invoke(null, null);
        } catch (InvocationTargetException invkErr) {
            throw invkErr.getCause();
        }
        // A result of 0 throws ArithmeticException. Otherwise, a non-zero remainder replaces stage
        // with a second reflective result and sets checkValue to 91.
        if (tmpNum % ((Integer) tmpVar).intValue() != 0) {
            Class<?> tmpReflClass2 = Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (SlotRingSource.nextInt() ^ 0x3451d2ea), (char) (XorShiftLongSource.nextInt() ^ 0x7a881216)));
            Method tmpReflMethod2 = tmpReflClass2.getMethod(StringDecoder.decodeWithThreeKeys("",
                    (char) (LongStateMixer.nextInt() ^ 0x669780c2), (char) (SplitMixIntSource.nextInt() ^ 0xc97d806e),
                    (char) (0x3451d2bc ^ SlotRingSource.nextInt())), null);
            Object obj_8;
            try {
                obj_8 = tmpReflMethod2.invoke(null, null);
            } catch (InvocationTargetException err) {
                throw err.getCause();
            }
            stage = (Integer) obj_8;
            checkValue = 91;
        }
        // tmpCheck still uses the stage value from before the block above. A remainder by two is
        // -1, 0 or 1, so a checkValue of 91 set just above always makes this run, ending with
        // stage 22 and checkValue 79.
        if (tmpCheck % two != checkValue) {
            stage = 22;
            checkValue = 79;
        }
        // The tag's first key comes from tmpFourthInt, drawn at entry, and the other two from
        // calls made now.
        Log.i(StringDecoder.decodeWithThreeKeys("", (char) (tmpFourthInt ^ 0x3451d25f),
                (char) (LongStateMixer.nextInt() ^ 0x669780a9), (char) (SplitMixIntSource.nextInt() ^ 0xc97d80eb)), message);
    }

    /**
     * Declares throws Throwable, so exceptions from the lookups and invoked methods reach the
     * caller without wrapping.
     */
    public static void logWarn(String message) throws Throwable {
        // Both values are drawn before the checks; tmpFourth is finished at the XOR below and
        // becomes the tag's second key.
        char tmpFourthLetter = (char) (SplitMixIntSource.nextInt() ^ 0xc97d8063);
        int tmpFourth = XorShiftLongSource.nextInt();
        int currentStage = stage;
        // Compares with 0. With two = 2 and stage 47 the remainder is 48 * 47 % 2 = 0.
        if ((one + currentStage) * currentStage % two != 0) {
            Class<?> tmpClass = Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (LongStateMixer.nextInt() ^ 0x669780c6), (char) (XorShiftLongSource.nextInt() ^ 0x7a881216)));
            Method reflectMethod = tmpClass.getMethod(StringDecoder.decodeWithThreeKeys("",
                    (char) (LongStateMixer.nextInt() ^ 0x66978027), (char) (XorShiftLongSource.nextInt() ^ 0x7a8812d9),
                    (char) (XorShiftLongSource.nextInt() ^ 0x7a88121c)), null);
            Object tmpVar;
            try {
                tmpVar = reflectMethod.invoke(null, null);
            } catch (InvocationTargetException invkErr) {
                throw invkErr.getCause();
            } catch (Exception invkErr) {
                throw invkErr;
            }
            // stage and checkValue are replaced one after the other from two separate reflective
            // results.
            stage = (Integer) tmpVar;
            Class<?> tmpReflClass2 = Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (SlotRingSource.nextInt() ^ 0x3451d27a), (char) (SplitMixIntSource.nextInt() ^ 0xc97d80f0),
                    (char) (LongStateMixer.nextInt() ^ 0x669780de)));
            Method tmpReflMethod2 = tmpReflClass2.getMethod(StringDecoder.decodeWithTwoKeys("",
                    (char) (LongStateMixer.nextInt() ^ 0x669780d7), (char) (LongStateMixer.nextInt() ^ 0x669780d9)),
                    null);
            Object obj_8;
            try {
                obj_8 = tmpReflMethod2.invoke(null, null);
            } catch (InvocationTargetException err) {
                throw err.getCause();
            }
            checkValue = (Integer) obj_8;
        }
        // Only the low 16 bits of this XOR survive the char cast at the Log.w call.
        tmpFourth = tmpFourth ^ 0x7a88121b;
        Class<?> tmpClass = Class.forName(StringDecoder.decodeWithTwoKeys("",
                (char) (SplitMixIntSource.nextInt() ^ 0xc97d802f), (char) (LongStateMixer.nextInt() ^ 0x669780db)));
        Method reflectMethod = tmpClass.getMethod(StringDecoder.decodeWithTwoKeys("",
                (char) (SlotRingSource.nextInt() ^ 0x3451d232), (char) (LongStateMixer.nextInt() ^ 0x669780df)),
                null);
        Object tmpVar;
        try {
            tmpVar = reflectMethod.invoke(null, null);
        } catch (InvocationTargetException invkErr) {
            throw invkErr.getCause();
        }
        // This test uses a fresh reflective result in place of stage; a product of consecutive
        // ints such as (1 + 6) * 6 = 42 leaves remainder 0 by two.
        int tmpVarInt = (Integer) tmpVar;
        if ((one + tmpVarInt) * tmpVarInt % two != 0) {
            Class<?> tmpReflClass3 = Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (SlotRingSource.nextInt() ^ 0x3451d275), (char) (SplitMixIntSource.nextInt() ^ 0xc97d80ef)));
            Method tmpReflMethod3 = tmpReflClass3.getMethod(StringDecoder.decodeWithThreeKeys("",
                    (char) (SlotRingSource.nextInt() ^ 0x3451d274), (char) (SplitMixIntSource.nextInt() ^ 0xc97d8037),
                    (char) (0x669780df ^ LongStateMixer.nextInt())), null);
            Object obj_9;
            try {
                obj_9 = tmpReflMethod3.invoke(null, null);
            } catch (InvocationTargetException err) {
                throw err.getCause();
            }
            stage = (Integer) obj_9;
            Class<?> tmpReflClass4 = Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (SlotRingSource.nextInt() ^ 0x3451d24b), (char) (SplitMixIntSource.nextInt() ^ 0xc97d8039),
                    (char) (LongStateMixer.nextInt() ^ 0x669780dc)));
            Method tmpReflMethod4 = tmpReflClass4.getMethod(StringDecoder.decodeWithThreeKeys("",
                    (char) (LongStateMixer.nextInt() ^ 0x6697800e), (char) (XorShiftLongSource.nextInt() ^ 0x7a8812d3),
                    (char) (SplitMixIntSource.nextInt() ^ 0xc97d80ec)), null);
            Object obj_10;
            try {
                obj_10 = tmpReflMethod4.invoke(null, null);
            } catch (InvocationTargetException err) {
                throw err.getCause();
            }
            checkValue = (Integer) obj_10;
        }
        // The message is written unchanged, without the prefix, because this is a static method.
        Log.w(StringDecoder.decodeWithTwoKeys("", tmpFourthLetter, (char) tmpFourth), message);
    }

    /**
     * Returns a new logger only after the counter checks and the reflective instance call have all
     * succeeded. Any failure is rethrown unchecked and no logger is returned.
     */
    public static ReflectiveLogger createLogger(String prefix) {
        try {
            // The instance is created first because the reflective call near the end needs it as
            // the receiver.
            ReflectiveLogger logger = new ReflectiveLogger(prefix);
            int currentStage = stage;
            // With stage 47 the left side is 48 * 47 % 2 = 0, so the block runs only when
            // checkValue is non-zero.
            if ((one + currentStage) * currentStage % two != checkValue) {
                Class<?> tmpClass = Class.forName(StringDecoder.decodeWithTwoKeys("",
                        (char) (SlotRingSource.nextInt() ^ 0x3451d2dc), (char) (XorShiftLongSource.nextInt() ^ 0x7a881217)));
                Method reflectMethod = tmpClass.getMethod(StringDecoder.decodeWithThreeKeys("",
                        (char) (LongStateMixer.nextInt() ^ 0x66978097), (char) (XorShiftLongSource.nextInt() ^ 0x7a88121f),
                        (char) (SplitMixIntSource.nextInt() ^ 0xc97d80ec)), null);
                Object tmpVar;
                try {
                    tmpVar = reflectMethod.invoke(null, null);
                } catch (InvocationTargetException invkErr) {
                    throw invkErr.getCause();
                } catch (Exception invkErr) {
                    throw invkErr;
                }
                // newStage is kept in a local so the test below uses exactly the value just stored
                // in stage.
                int newStage = (Integer) tmpVar;
                stage = newStage;
                if ((one + newStage) * newStage % two != 0) {
                    // stage is set before the next lookup, so it stays 9 even if that lookup
                    // throws.
                    stage = 9;
                    Class<?> tmpReflClass2 = Class.forName(StringDecoder.decodeWithThreeKeys("",
                            (char) (XorShiftLongSource.nextInt() ^ 0x7a8812ac),
                            (char) (SlotRingSource.nextInt() ^ 0x3451d29b),
                            (char) (SlotRingSource.nextInt() ^ 0x3451d2b8)));
                    Method tmpReflMethod2 = tmpReflClass2.getMethod(StringDecoder.decodeWithTwoKeys("",
                            (char) (LongStateMixer.nextInt() ^ 0x66978087),
                            (char) (SlotRingSource.nextInt() ^ 0x3451d2ba)), null);
                    Object obj_8;
                    try {
                        obj_8 = tmpReflMethod2.invoke(null, null);
                    } catch (InvocationTargetException err) {
                        throw err.getCause();
                    }
                    checkValue = (Integer) obj_8;
                }
                // This later lookup replaces checkValue again, so any value assigned in the nested
                // block survives only until the assignment after it.
                Class<?> tmpReflClass3 = Class.forName(StringDecoder.decodeWithTwoKeys("",
                        (char) (LongStateMixer.nextInt() ^ 0x66978017), (char) (XorShiftLongSource.nextInt() ^ 0x7a88121e)));
                Method tmpReflMethod3 = tmpReflClass3.getMethod(StringDecoder.decodeWithThreeKeys("",
                        (char) (SplitMixIntSource.nextInt() ^ 0xc97d809b),
                        (char) (SlotRingSource.nextInt() ^ 0x3451d293),
                        (char) (LongStateMixer.nextInt() ^ 0x669780de)), null);
                Object obj_9;
                try {
                    obj_9 = tmpReflMethod3.invoke(null, null);
                } catch (InvocationTargetException err) {
                    throw err.getCause();
                } catch (Exception err) {
                    throw err;
                }
                checkValue = (Integer) obj_9;
            }
            // This lookup always runs, whatever the branch did, and getMethod finds only public
            // methods.
            Class<?> tmpClass3 = Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (LongStateMixer.nextInt() ^ 0x669780e3), (char) (SlotRingSource.nextInt() ^ 0x3451d29f),
                    (char) (SplitMixIntSource.nextInt() ^ 0xc97d80ef)));
            Method tmpMethod = tmpClass3.getMethod(StringDecoder.decodeWithTwoKeys("",
                    (char) (LongStateMixer.nextInt() ^ 0x66978013), (char) (XorShiftLongSource.nextInt() ^ 0x7a881216)), null);
            // Invoked on the new instance before it is handed out
            try {
                tmpMethod.invoke(logger, null);
            } catch (InvocationTargetException invkErr) {
                throw invkErr.getCause();
            } catch (Exception invkErr) {
                throw invkErr;
            }
            // The caller gets the same instance that the reflective call above received.
            return logger;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the constant 2 and reads no static field.
     */
    public static int getTwo() {
        return 2;
    }

    /**
     * Returns the constant 1 and reads no static field.
     */
    public static int getOne() {
        return 1;
    }

    /**
     * Returns the constant 0 and reads no static field.
     */
    public static int getZero() {
        return 0;
    }

    /**
     * Returns the constant 70 and reads no static field.
     */
    public static int getSeventy() {
        return 70;
    }

    /**
     * Logs at warn level a message made of prefix, a decoded separator, and the text. The counters
     * may change first, and any failure is rethrown unchecked.
     */
    public void warnWithPrefix(String message) {
        try {
            // The tag is decoded before the state check, so its nextInt() calls come first.
            String tmpTag = StringDecoder.decodeWithThreeKeys("", (char) (XorShiftLongSource.nextInt() ^ 0x7a881244),
                    (char) (LongStateMixer.nextInt() ^ 0x669780be), (char) (SlotRingSource.nextInt() ^ 0x3451d2bc));
            // The prefix goes in first; the separator and message are appended only at the Log.w
            // call.
            StringBuilder builder = new StringBuilder().append(prefix);
            int currentStage = stage;
            if ((one + currentStage) * currentStage % two != 0) {
                // stage is set before the lookup, so the re-read below sees 99, unless the invoked
                // method itself wrote stage.
                stage = 99;
                Class<?> tmpClass = Class.forName(StringDecoder.decodeWithTwoKeys("",
                        (char) (XorShiftLongSource.nextInt() ^ 0x7a8812c3), (char) (XorShiftLongSource.nextInt() ^ 0x7a88121c)));
                Method reflectMethod = tmpClass.getMethod(StringDecoder.decodeWithThreeKeys("",
                        (char) (SlotRingSource.nextInt() ^ 0x3451d2d9),
                        (char) (SlotRingSource.nextInt() ^ 0x3451d25f),
                        (char) (SlotRingSource.nextInt() ^ 0x3451d2bd)), null);
                Object tmpVar;
                try {
                    tmpVar = reflectMethod.invoke(null, null);
                } catch (InvocationTargetException invkErr) {
                    throw invkErr.getCause();
                } catch (Exception invkErr) {
                    throw invkErr;
                }
                // The chained assignment stores the result in both checkValue and newCheck, so the
                // next test compares against it directly.
                int newCheck = checkValue = (Integer) tmpVar;
                currentStage = stage;
                // With stage 99 the left side is 100 * 99 % 2 = 0, so the inner block runs only
                // when the new checkValue is non-zero.
                if ((one + currentStage) * currentStage % two != newCheck) {
                    stage = 63;
                    Class<?> tmpReflClass1 = Class.forName(StringDecoder.decodeWithThreeKeys("",
                            (char) (SlotRingSource.nextInt() ^ 0x3451d20f),
                            (char) (SplitMixIntSource.nextInt() ^ 0xc97d80d1),
                            (char) (SplitMixIntSource.nextInt() ^ 0xc97d80ee)));
                    Method tmpReflMethod1 = tmpReflClass1.getMethod(StringDecoder.decodeWithTwoKeys("",
                            (char) (XorShiftLongSource.nextInt() ^ 0x7a881288),
                            (char) (SplitMixIntSource.nextInt() ^ 0xc97d80e5)), null);
                    Object obj_8;
                    try {
                        obj_8 = tmpReflMethod1.invoke(null, null);
                    } catch (InvocationTargetException err) {
                        throw err.getCause();
                    }
                    checkValue = (Integer) obj_8;
                }
            }
            // The separator is decoded only after the state checks, so any nextInt() calls in
            // those checks run before its keys are drawn.
            Log.w(tmpTag,
                    builder.append(StringDecoder.decodeWithThreeKeys("", (char) (XorShiftLongSource.nextInt() ^ 0x7a881281),
                    (char) (XorShiftLongSource.nextInt() ^ 0x7a881273), (char) (LongStateMixer.nextInt() ^ 0x669780da)))
                    .append(message).toString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Logs at error level, as prefix plus a decoded separator plus message. Failures in reflection
     * or decoding are rethrown unchecked.
     */
    public void errorWithPrefix(String message) {
        try {
            int currentStage = stage;
            if ((one + currentStage) * currentStage % two != 0) {
                Class<?> tmpReflClass = Class.forName(StringDecoder.decodeWithTwoKeys("",
                        (char) (LongStateMixer.nextInt() ^ 0x6697804d),
                        (char) (SplitMixIntSource.nextInt() ^ 0xc97d80eb)));
                Method tmpReflMethod = tmpReflClass.getMethod(StringDecoder.decodeWithThreeKeys("",
                        (char) (XorShiftLongSource.nextInt() ^ 0x7a881212), (char) (SlotRingSource.nextInt() ^ 0x3451d21a),
                        (char) (LongStateMixer.nextInt() ^ 0x669780da)), null);
                Object obj_8;
                try {
                    obj_8 = tmpReflMethod.invoke(null, null);
                } catch (InvocationTargetException err) {
                    throw err.getCause();
                } catch (Exception err) {
                    throw err;
                }
                // checkValue is fixed at 14 after stage takes the reflective result.
                stage = (Integer) obj_8;
                checkValue = 14;
            }
            String tmpTag = StringDecoder.decodeWithTwoKeys("", (char) (LongStateMixer.nextInt() ^ 0x66978057),
                    (char) (XorShiftLongSource.nextInt() ^ 0x7a88121d));
            StringBuilder builder = new StringBuilder().append(prefix);
            // Drawn now and used only for the separator's first key at the Log.e call.
            int tmpSeed = SplitMixIntSource.nextInt();
            currentStage = stage;
            // This check involves no reflection, only the literals 78 and 41. It compares with 0;
            // for example, stage 14 gives 15 * 14 % 2 = 0.
            if ((one + currentStage) * currentStage % two != 0) {
                stage = 78;
                checkValue = 41;
            }
            // The other two separator keys are drawn here, after the state checks.
            Log.e(tmpTag,
                    builder.append(StringDecoder.decodeWithThreeKeys("", (char) (tmpSeed ^ 0xc97d808d),
                    (char) (SlotRingSource.nextInt() ^ 0x3451d21d), (char) (SplitMixIntSource.nextInt() ^ 0xc97d80e9)))
                    .append(message).toString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The logged text is fixed before the later checks, so changes those checks make to stage or
     * checkValue do not affect what is logged.
     */
    public void infoWithPrefix(String message) throws Throwable {
        String tmpTag = StringDecoder.decodeWithTwoKeys("", (char) (XorShiftLongSource.nextInt() ^ 0x7a8812a1),
                (char) (LongStateMixer.nextInt() ^ 0x669780da));
        StringBuilder builder = new StringBuilder().append(prefix);
        // Both values are drawn before the branch and later form the separator's two keys.
        char tmpFirstLetter = (char) (SlotRingSource.nextInt() ^ 0x3451d2f8);
        int tmpSeed = SplitMixIntSource.nextInt();
        int currentStage = stage;
        // Compares with 0. With stage 47 the remainder is 48 * 47 % 2 = 0.
        if ((one + currentStage) * currentStage % two != 0) {
            Class<?> tmpReflClass1 = Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (XorShiftLongSource.nextInt() ^ 0x7a88125f), (char) (SlotRingSource.nextInt() ^ 0x3451d2bd)));
            Method tmpReflMethod1 = tmpReflClass1.getMethod(StringDecoder.decodeWithTwoKeys("",
                    (char) (XorShiftLongSource.nextInt() ^ 0x7a881253), (char) (SlotRingSource.nextInt() ^ 0x3451d2bf)), null);
            Object obj_5;
            try {
                obj_5 = tmpReflMethod1.invoke(null, null);
            } catch (InvocationTargetException err) {
                throw err.getCause();
            }
            stage = (Integer) obj_5;
            Class<?> tmpReflClass2 = Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (SplitMixIntSource.nextInt() ^ 0xc97d8016), (char) (XorShiftLongSource.nextInt() ^ 0x7a88121b)));
            Method tmpReflMethod2 = tmpReflClass2.getMethod(StringDecoder.decodeWithThreeKeys("",
                    (char) (XorShiftLongSource.nextInt() ^ 0x7a8812ad), (char) (LongStateMixer.nextInt() ^ 0x669780d8),
                    (char) (XorShiftLongSource.nextInt() ^ 0x7a88121e)), null);
            Object obj_6;
            try {
                obj_6 = tmpReflMethod2.invoke(null, null);
            } catch (InvocationTargetException err) {
                throw err.getCause();
            }
            checkValue = (Integer) obj_6;
        }
        // This builds prefix, separator and message now; only the Log.i call remains after the
        // checks below.
        String tmpMessage = builder.append(StringDecoder.decodeWithTwoKeys("", tmpFirstLetter,
                (char) (tmpSeed ^ 0xc97d80ea))).append(message).toString();
        currentStage = stage;
        // stage is read again because the branch above may have replaced it.
        int tmpNum = (one + currentStage) * currentStage;
        Class<?> tmpReflClass = Class.forName(StringDecoder.decodeWithTwoKeys("",
                (char) (LongStateMixer.nextInt() ^ 0x66978007), (char) (SplitMixIntSource.nextInt() ^ 0xc97d80e8)));
        Method tmpReflMethod = tmpReflClass.getMethod(StringDecoder.decodeWithTwoKeys("",
                (char) (SplitMixIntSource.nextInt() ^ 0xc97d804e), (char) (SplitMixIntSource.nextInt() ^ 0xc97d80ec)),
                null);
        Object tmpVar;
        try {
            tmpVar = tmpReflMethod.invoke(null, null);
        } catch (InvocationTargetException invkErr) {
            throw invkErr.getCause();
        }
        // A reflective result of 0 throws ArithmeticException here, before any logging happens.
        int remainder = tmpNum % ((Integer) tmpVar).intValue();
        Class<?> tmpReflClass3 = Class.forName(StringDecoder.decodeWithThreeKeys("",
                (char) (SlotRingSource.nextInt() ^ 0x3451d24e), (char) (XorShiftLongSource.nextInt() ^ 0x7a881256),
                (char) (SlotRingSource.nextInt() ^ 0x3451d2b9)));
        Method tmpReflMethod3 = tmpReflClass3.getMethod(StringDecoder.decodeWithTwoKeys("",
                (char) (LongStateMixer.nextInt() ^ 0x669780a5), (char) (SlotRingSource.nextInt() ^ 0x3451d2ba)),
                null);
        Object obj_7;
        try {
            obj_7 = tmpReflMethod3.invoke(null, null);
        } catch (InvocationTargetException err) {
            throw err.getCause();
        }
        // The remainder is compared with another reflective result rather than with checkValue;
        // when they differ, stage takes a third result and checkValue becomes 8.
        if (remainder != ((Integer) obj_7).intValue()) {
            Class<?> tmpClass = Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (XorShiftLongSource.nextInt() ^ 0x7a881287), (char) (SlotRingSource.nextInt() ^ 0x3451d2b2)));
            Method reflectMethod = tmpClass.getMethod(StringDecoder.decodeWithTwoKeys("",
                    (char) (SlotRingSource.nextInt() ^ 0x3451d244), (char) (0x3451d2b2 ^ SlotRingSource.nextInt())),
                    null);
            Object tmpVar1;
            try {
                tmpVar1 = reflectMethod.invoke(null, null);
            } catch (InvocationTargetException invkErr) {
                throw invkErr.getCause();
            }
            stage = (Integer) tmpVar1;
            checkValue = 8;
        }
        Log.i(tmpTag, tmpMessage);
    }

    /**
     * Logs at debug level, as prefix plus a decoded separator plus message. Declares throws
     * Throwable, so failures reach the caller unwrapped.
     */
    public void debugWithPrefix(String message) throws Throwable {
        String tmpTag = StringDecoder.decodeWithTwoKeys("", (char) (XorShiftLongSource.nextInt() ^ 0x7a8812ab),
                (char) (XorShiftLongSource.nextInt() ^ 0x7a88121e));
        StringBuilder builder = new StringBuilder().append(prefix);
        int tmpSeed = SplitMixIntSource.nextInt();
        // This snapshot is taken before the reflective call, while the test below also reads stage
        // after that call, so the two can differ if the invoked method writes stage.
        int currentStage = stage;
        Class<?> tmpReflClass = Class.forName(StringDecoder.decodeWithTwoKeys("",
                (char) (XorShiftLongSource.nextInt() ^ 0x7a8812e4), (char) (LongStateMixer.nextInt() ^ 0x669780da)));
        Method tmpReflMethod = tmpReflClass.getMethod(StringDecoder.decodeWithTwoKeys("",
                (char) (SlotRingSource.nextInt() ^ 0x3451d2d9), (char) (LongStateMixer.nextInt() ^ 0x669780dd)),
                null);
        Object tmpVar;
        try {
            tmpVar = tmpReflMethod.invoke(null, null);
        } catch (InvocationTargetException invkErr) {
            throw invkErr.getCause();
        }
        // For example, with a result of 3 and stage 47, (3 + 47) * 47 = 2350, and 2350 % 2 = 0;
        // the block runs when that does not equal checkValue.
        if ((((Integer) tmpVar).intValue() + currentStage) * stage % two != checkValue) {
            // stage is set before the lookup, so it stays 80 even if the lookup throws.
            stage = 80;
            Class<?> tmpClass = Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (SplitMixIntSource.nextInt() ^ 0xc97d800d), (char) (LongStateMixer.nextInt() ^ 0x66978045),
                    (char) (XorShiftLongSource.nextInt() ^ 0x7a88121c)));
            Method reflectMethod = tmpClass.getMethod(StringDecoder.decodeWithTwoKeys("",
                    (char) (LongStateMixer.nextInt() ^ 0x66978030), (char) (SplitMixIntSource.nextInt() ^ 0xc97d80ef)),
                    null);
            Object tmpVar0;
            try {
                tmpVar0 = reflectMethod.invoke(null, null);
            } catch (InvocationTargetException invkErr) {
                throw invkErr.getCause();
            }
            checkValue = (Integer) tmpVar0;
        }
        // Derived from the seed drawn at entry, so it does not depend on how many nextInt() calls
        // the branches made.
        int firstLetter = tmpSeed ^ 0xc97d809e;
        currentStage = stage;
        // With stage 80, set above, this is 81 * 80 = 6480.
        int tmpNum = (one + currentStage) * currentStage;
        Class<?> tmpReflClass3 = Class.forName(StringDecoder.decodeWithThreeKeys("",
                (char) (SlotRingSource.nextInt() ^ 0x3451d2ab), (char) (SlotRingSource.nextInt() ^ 0x3451d29b),
                (char) (SplitMixIntSource.nextInt() ^ 0xc97d80ed)));
        Method tmpReflMethod3 = tmpReflClass3.getMethod(StringDecoder.decodeWithTwoKeys("",
                (char) (SlotRingSource.nextInt() ^ 0x3451d296), (char) (LongStateMixer.nextInt() ^ 0x669780db)),
                null);
        Object obj_7;
        try {
            obj_7 = tmpReflMethod3.invoke(null, null);
        } catch (InvocationTargetException err) {
            throw err.getCause();
        }
        // A reflective result of 0 throws ArithmeticException. Otherwise stage and checkValue are
        // replaced when the remainder differs from checkValue.
        if (tmpNum % ((Integer) obj_7).intValue() != checkValue) {
            Class<?> tmpReflClass1 = Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (SplitMixIntSource.nextInt() ^ 0xc97d80ce), (char) (SplitMixIntSource.nextInt() ^ 0xc97d8070),
                    (char) (SlotRingSource.nextInt() ^ 0x3451d2bf)));
            Method tmpReflMethod1 = tmpReflClass1.getMethod(StringDecoder.decodeWithTwoKeys("",
                    (char) (SplitMixIntSource.nextInt() ^ 0xc97d80f7), (char) (SlotRingSource.nextInt() ^ 0x3451d2bd)),
                    null);
            Object obj_8;
            try {
                obj_8 = tmpReflMethod1.invoke(null, null);
            } catch (InvocationTargetException err) {
                throw err.getCause();
            }
            stage = (Integer) obj_8;
            Class<?> tmpReflClass2 = Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (SplitMixIntSource.nextInt() ^ 0xc97d80d9), (char) (XorShiftLongSource.nextInt() ^ 0x7a88125f),
                    (char) (LongStateMixer.nextInt() ^ 0x669780dc)));
            Method tmpReflMethod2 = tmpReflClass2.getMethod(StringDecoder.decodeWithTwoKeys("",
                    (char) (LongStateMixer.nextInt() ^ 0x66978082), (char) (SplitMixIntSource.nextInt() ^ 0xc97d80ee)),
                    null);
            Object obj_9;
            try {
                obj_9 = tmpReflMethod2.invoke(null, null);
            } catch (InvocationTargetException err) {
                throw err.getCause();
            }
            checkValue = (Integer) obj_9;
        }
        // The remaining separator keys are drawn here, after every check, and the separator goes
        // between the prefix and the message.
        Log.d(tmpTag,
                builder.append(StringDecoder.decodeWithThreeKeys("", (char) firstLetter,
                (char) (LongStateMixer.nextInt() ^ 0x66978065),
                (char) (SplitMixIntSource.nextInt() ^ 0xc97d80ec))).append(message).toString());
    }

    /**
     * Starts the timer for logElapsed and logs a debug line built from the prefix and a decoded
     * suffix. Declares throws Throwable.
     */
    public void markStart() throws Throwable {
        // The timestamp is taken before any reflective work, so the time spent in those calls
        // counts toward the figure logElapsed later reports.
        startTime = System.currentTimeMillis();
        int currentStage = stage;
        if ((one + currentStage) * currentStage % two != 0) {
            // stage is set before the lookup, so it stays 36 even if the lookup throws.
            stage = 36;
            Class<?> tmpClass = Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (SlotRingSource.nextInt() ^ 0x3451d29e), (char) (XorShiftLongSource.nextInt() ^ 0x7a881217)));
            Method reflectMethod = tmpClass.getMethod(StringDecoder.decodeWithThreeKeys("",
                    (char) (SlotRingSource.nextInt() ^ 0x3451d239), (char) (LongStateMixer.nextInt() ^ 0x669780cb),
                    (char) (XorShiftLongSource.nextInt() ^ 0x7a88121f)), null);
            Object tmpVar;
            try {
                tmpVar = reflectMethod.invoke(null, null);
            } catch (InvocationTargetException invkErr) {
                throw invkErr.getCause();
            }
            checkValue = (Integer) tmpVar;
        }
        // The tag and message are decoded between the two checks, so their key draws fall after
        // the first check's calls and before the second's.
        String tmpTag = StringDecoder.decodeWithThreeKeys("", (char) (LongStateMixer.nextInt() ^ 0x669780bf),
                (char) (SplitMixIntSource.nextInt() ^ 0xc97d8051), (char) (SplitMixIntSource.nextInt() ^ 0xc97d80ea));
        // Uses + concatenation, so a null prefix becomes the text "null".
        String tmpMessage = prefix + StringDecoder.decodeWithTwoKeys("",
                (char) (SlotRingSource.nextInt() ^ 0x3451d2a4), (char) (SlotRingSource.nextInt() ^ 0x3451d2bc));
        currentStage = stage;
        // stage may be 36 here from the block above, and 37 * 36 % 2 = 0.
        if ((one + currentStage) * currentStage % two != 0) {
            Class<?> tmpClass = Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (SplitMixIntSource.nextInt() ^ 0xc97d801f), (char) (SplitMixIntSource.nextInt() ^ 0xc97d80b3),
                    (char) (LongStateMixer.nextInt() ^ 0x669780dd)));
            Method reflectMethod = tmpClass.getMethod(StringDecoder.decodeWithThreeKeys("",
                    (char) (LongStateMixer.nextInt() ^ 0x669780f6), (char) (XorShiftLongSource.nextInt() ^ 0x7a88124a),
                    (char) (XorShiftLongSource.nextInt() ^ 0x7a88121a)), null);
            Object tmpVar;
            try {
                tmpVar = reflectMethod.invoke(null, null);
            } catch (InvocationTargetException invkErr) {
                throw invkErr.getCause();
            }
            // checkValue becomes 71 whatever result stage took.
            stage = (Integer) tmpVar;
            checkValue = 71;
        }
        Log.d(tmpTag, tmpMessage);
    }

    /**
     * Logs the milliseconds since markStart at debug level, between the prefix plus a decoded
     * separator and a decoded suffix. Failures are rethrown unchecked.
     */
    public void logElapsed() {
        try {
            // Taken before any reflective work, so the time spent below is not counted. Because
            // this is wall-clock time, moving the device clock back between calls can make elapsed
            // negative.
            long elapsed = System.currentTimeMillis() - startTime;
            String tmpTag = StringDecoder.decodeWithThreeKeys("", (char) (SlotRingSource.nextInt() ^ 0x3451d2ba),
                    (char) (SplitMixIntSource.nextInt() ^ 0xc97d803a), (char) (XorShiftLongSource.nextInt() ^ 0x7a88121e));
            StringBuilder builder = new StringBuilder().append(prefix);
            // Drawn before the lookups and used as the separator's first key in the final message.
            char tmpFirstLetter = (char) (SplitMixIntSource.nextInt() ^ 0xc97d8058);
            Class<?> tmpClass = Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (SplitMixIntSource.nextInt() ^ 0xc97d8051), (char) (SplitMixIntSource.nextInt() ^ 0xc97d80ec)));
            Method tmpReflMethod = tmpClass.getMethod(StringDecoder.decodeWithThreeKeys("",
                    (char) (SplitMixIntSource.nextInt() ^ 0xc97d80dc), (char) (SplitMixIntSource.nextInt() ^ 0xc97d80fe),
                    (char) (LongStateMixer.nextInt() ^ 0x669780df)), null);
            Object tmpObj;
            try {
                tmpObj = tmpReflMethod.invoke(null, null);
            } catch (InvocationTargetException invkErr) {
                throw invkErr.getCause();
            }
            int tmpValue = (Integer) tmpObj;
            // The reflective result stands in for stage in this product; for example, 4 gives (1 +
            // 4) * 4 = 20.
            int tmpNum = (one + tmpValue) * tmpValue;
            Class<?> tmpReflClass1 = Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (SlotRingSource.nextInt() ^ 0x3451d29c), (char) (LongStateMixer.nextInt() ^ 0x6697801d),
                    (char) (SplitMixIntSource.nextInt() ^ 0xc97d80e8)));
            Method tmpReflMethod1 = tmpReflClass1.getMethod(StringDecoder.decodeWithTwoKeys("",
                    (char) (SplitMixIntSource.nextInt() ^ 0xc97d8044), (char) (SlotRingSource.nextInt() ^ 0x3451d2be)),
                    null);
            Object obj_9;
            try {
                obj_9 = tmpReflMethod1.invoke(null, null);
            } catch (InvocationTargetException err) {
                throw err.getCause();
            }
            // A second reflective result is the divisor, so a result of 0 throws
            // ArithmeticException before anything is logged.
            if (tmpNum % ((Integer) obj_9).intValue() != 0) {
                int currentStage = stage;
                // This nested test reads the live stage field, not the reflective value used in
                // the outer test.
                if ((one + currentStage) * currentStage % two != 0) {
                    Class<?> tmpReflClass2 = Class.forName(StringDecoder.decodeWithTwoKeys("",
                            (char) (SlotRingSource.nextInt() ^ 0x3451d2a1),
                            (char) (XorShiftLongSource.nextInt() ^ 0x7a88121a)));
                    Method tmpReflMethod2 = tmpReflClass2.getMethod(StringDecoder.decodeWithTwoKeys("",
                            (char) (SplitMixIntSource.nextInt() ^ 0xc97d80d4),
                            (char) (SplitMixIntSource.nextInt() ^ 0xc97d80ed)), null);
                    Object obj_10;
                    try {
                        obj_10 = tmpReflMethod2.invoke(null, null);
                    } catch (InvocationTargetException err) {
                        throw err.getCause();
                    }
                    stage = (Integer) obj_10;
                    Class<?> tmpReflClass3 = Class.forName(StringDecoder.decodeWithThreeKeys("",
                            (char) (SlotRingSource.nextInt() ^ 0x3451d26b),
                            (char) (SlotRingSource.nextInt() ^ 0x3451d2ad),
                            (char) (LongStateMixer.nextInt() ^ 0x669780db)));
                    Method tmpReflMethod3 = tmpReflClass3.getMethod(StringDecoder.decodeWithTwoKeys("",
                            (char) (SplitMixIntSource.nextInt() ^ 0xc97d80b6),
                            (char) (SplitMixIntSource.nextInt() ^ 0xc97d80e9)), null);
                    Object obj_11;
                    try {
                        obj_11 = tmpReflMethod3.invoke(null, null);
                    } catch (InvocationTargetException err) {
                        throw err.getCause();
                    }
                    checkValue = (Integer) obj_11;
                }
                // Set whether or not the nested block ran, and before the following lookup, so it
                // stays 67 even if that lookup throws.
                stage = 67;
                Class<?> tmpReflClass4 = Class.forName(StringDecoder.decodeWithTwoKeys("",
                        (char) (XorShiftLongSource.nextInt() ^ 0x7a8812ea), (char) (XorShiftLongSource.nextInt() ^ 0x7a88121b)));
                Method tmpReflMethod4 = tmpReflClass4.getMethod(StringDecoder.decodeWithThreeKeys("",
                        (char) (LongStateMixer.nextInt() ^ 0x669780f4),
                        (char) (SlotRingSource.nextInt() ^ 0x3451d2a8),
                        (char) (SlotRingSource.nextInt() ^ 0x3451d2bf)), null);
                Object obj_12;
                try {
                    obj_12 = tmpReflMethod4.invoke(null, null);
                } catch (InvocationTargetException err) {
                    throw err.getCause();
                } catch (Exception err) {
                    throw err;
                }
                checkValue = (Integer) obj_12;
            }
            // elapsed is appended as a decimal long: 1500 ms appears as "1500" between the decoded
            // separator and the decoded suffix.
            Log.d(tmpTag, builder.append(StringDecoder.decodeWithThreeKeys("", tmpFirstLetter,
                    (char) (XorShiftLongSource.nextInt() ^ 0x7a8812a3), (char) (SlotRingSource.nextInt() ^ 0x3451d2bb)))
                    .append(elapsed)
                    .append(StringDecoder.decodeWithTwoKeys("", (char) (SlotRingSource.nextInt() ^ 0x3451d24c),
                    (char) (SplitMixIntSource.nextInt() ^ 0xc97d80ea))).toString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is. The
        // RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
        // treats that path as ending.
        throw (T) thrown;
    }
}
