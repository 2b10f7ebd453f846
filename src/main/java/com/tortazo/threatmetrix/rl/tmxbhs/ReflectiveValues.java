/*
 * Four static routines turn an int, and for three of them a long key, into an int, routing part of
 * the arithmetic through static methods found by name with reflection, whose class and method
 * names StringDecoder builds from characters XORed with key-provider results. The public fields
 * seedA, seedB, target and modulus are state shared by all four: each routine tests (seedB +
 * seedA) * seedA against target or zero under a modulus and, when a test fails, rewrites seedA and
 * target from constants or further reflective calls, which changes what later calls see. Any
 * failure, including the cause inside an InvocationTargetException, is rethrown unchecked through
 * sneakyThrow.
 */
package com.tortazo.threatmetrix.rl.tmxbhs;

import com.raltevo.android.vhbuildertools.utils.ExpressionHelpers;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveValues {

    /**
     * Starting values give (1 + 64) * 64 = 4160, which is even, so the checks against 0 under
     * modulus 2 pass until seedA or seedB is reassigned; while seedB is 1 the product is of two
     * consecutive integers and so even for any seedA.
     */
    public static int seedA = 64;
    public static int seedB = 1;
    /**
     * target is the remainder the consistency tests expect; the routines overwrite it with
     * constants such as 51, 19, 88 or 94, or with a reflectively returned Integer.
     */
    public static int target = 0;
    public static int modulus = 2;

    /**
     * Returns (bitsInput << 7) ^ 0xf357a541 whatever the reflective calls return; they only update
     * seedA and target or throw. Example: bitsInput 1 gives 128 ^ 0xf357a541 = 0xf357a5c1, and
     * bits shifted past bit 31 are dropped.
     */
    public static int computeFirst(int bitsInput) {
        try {
            int res = bitsInput << 7;
            int currentSeedA = seedA;
            // product is taken from seedA as it was on entry, before any reassignment below, so
            // the first test uses that value.
            int product = (seedB + currentSeedA) * currentSeedA;
            // Class and method names are built at call time by StringDecoder from characters each
            // XORed with a key-provider result; getMethod with null parameter types looks up a
            // public method taking no arguments.
            Method m1 = Class.forName(StringDecoder.decodeInterned("",
                    (char) (KeyProvider.provideKey() ^ 0x3451d2e5), (char) (KeySupplier.supplyKey() ^ 0x669780db)))
                    .getMethod(StringDecoder.decodeInterned("",
                    (char) (KeySource.sourceKey() ^ 0x7a881232), (char) (KeyVendor.vendKey() ^ 0xc97d80e5)), null);
            Object invocationResult;
            try {
                invocationResult = m1.invoke(null, null);
            } catch (InvocationTargetException e) {
                // Unwrapping InvocationTargetException hands the invoked method's own exception to
                // the outer catch instead of the reflection wrapper.
                throw e.getCause();
            } catch (Exception e) {
                throw e;
            }
            // The divisor here is the Integer returned by the first reflective call rather than
            // modulus; on mismatch seedA and target are replaced before the next test reads them.
            if (product % ((Integer) invocationResult).intValue() != target) {
                Method m2 = Class.forName(StringDecoder.decodeInterned("",
                        (char) (KeyVendor.vendKey() ^ 0xc97d8048), (char) (KeySource.sourceKey() ^ 0x7a88121b)))
                        .getMethod(StringDecoder.decodeInterned("",
                        (char) (KeyVendor.vendKey() ^ 0xc97d804c), (char) (0x7a88121b ^ KeySource.sourceKey())),
                        null);
                Object secondResult;
                try {
                    secondResult = m2.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                } catch (Exception e) {
                    throw e;
                }
                seedA = (Integer) secondResult;
                target = 51;
            }
            int updatedSeedA = seedA;
            // This second test reads seedA after the possible reassignment above; on failure seedA
            // becomes 37 before the lookup, so if that lookup or call throws, seedA keeps 37 while
            // target keeps its old value.
            if ((seedB + updatedSeedA) * updatedSeedA % modulus != 0) {
                seedA = 37;
                Method m2 = Class.forName(StringDecoder.decodeInterned("",
                        (char) (KeySource.sourceKey() ^ 0x7a881226), (char) (KeyVendor.vendKey() ^ 0xc97d80eb)))
                        .getMethod(StringDecoder.decodeInternedThreeKeys("",
                        (char) (KeyVendor.vendKey() ^ 0xc97d80a7),
                        (char) (KeyVendor.vendKey() ^ 0xc97d802d),
                        (char) (KeySupplier.supplyKey() ^ 0x669780d8)), null);
                Object secondResult;
                try {
                    secondResult = m2.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                target = (Integer) secondResult;
            }
            return res ^ 0xf357a541;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static int fetchNinetyEight() {
        return 98;
    }

    public static int fetchTwo() {
        return 2;
    }

    /**
     * Passes input ^ (156 << (key & 0xF)) to a reflectively resolved method and returns its result.
     */
    public static int computeSecond(int input, long key) {
        try {
            // The outer test gates the whole reseeding block; when it fails and nothing throws,
            // seedA and target end at the values set after the inner block, with target 88,
            // whatever the inner block did.
            if ((seedA + seedB) * seedA % modulus != target) {
                // Reached only when the outer inline test already failed;
                // ExpressionHelpers.multiplyAddMod receives seedA, seedB, seedA and modulus in
                // that order, and a mismatch sets target to 19 until it is overwritten below.
                if (ExpressionHelpers.multiplyAddMod(seedA, seedB, seedA, modulus) != target) {
                    Method m1 = Class.forName(StringDecoder.decodeInterned("",
                            (char) (KeyVendor.vendKey() ^ 0xc97d805c),
                            (char) (KeyProvider.provideKey() ^ 0x3451d2bb)))
                            .getMethod(StringDecoder.decodeInterned("",
                            (char) (KeySupplier.supplyKey() ^ 0x66978011),
                            (char) (KeySource.sourceKey() ^ 0x7a881217)), null);
                    Object invocationResult;
                    try {
                        invocationResult = m1.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    seedA = (Integer) invocationResult;
                    target = 19;
                }
                Method m1 = Class.forName(StringDecoder.decodeInterned("",
                        (char) (KeyProvider.provideKey() ^ 0x3451d22e),
                        (char) (KeyVendor.vendKey() ^ 0xc97d80e8)))
                        .getMethod(StringDecoder.decodeInterned("",
                        (char) (KeyVendor.vendKey() ^ 0xc97d8083),
                        (char) (KeySupplier.supplyKey() ^ 0x669780dd)), null);
                Object invocationResult;
                try {
                    invocationResult = m1.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                } catch (Exception e) {
                    throw e;
                }
                seedA = (Integer) invocationResult;
                target = 88;
            }
            Object[] args = new Object[1];
            Method m2 = Class.forName(StringDecoder.decodeInterned("",
                    (char) (KeyVendor.vendKey() ^ 0xc97d80b7), (char) (KeyProvider.provideKey() ^ 0x3451d2bb)))
                    .getMethod(StringDecoder.decodeInterned("",
                    (char) (KeySource.sourceKey() ^ 0x7a88125a), (char) (KeySupplier.supplyKey() ^ 0x669780da)),
                    int.class);
            // Shift binds tighter than XOR, and key & 0xF keeps the count in 0 to 15, so the byte
            // cast leaves it unchanged. Example: key 3 and input 0 give 156 << 3 = 1248; at count
            // 15 the term is 5111808, still inside int range.
            args[0] = input ^ 156 << (byte) (int) (key & 0xfL);
            Object invocationResult;
            try {
                invocationResult = m2.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            } catch (Exception e) {
                throw e;
            }
            return (Integer) invocationResult;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Mixes the input with the low key byte through reflectively resolved methods.
     */
    public static int computeThird(int input, long key) {
        try {
            // Precedence makes this ((input ^ 0x1e6af4a) << 7) ^ 0x41; for input 0x1e6af4a the
            // result is just 0x41, and bits shifted above bit 31 are lost.
            int base1 = (input ^ 0x1e6af4a) << 7 ^ 0x41;
            // The low key byte, 0 to 255, is XORed with a hex number parsed from a decoded string;
            // text that is not valid hex makes parseInt throw NumberFormatException, which is
            // rethrown.
            int key1 = (int) (0xffL & key) ^ Integer.parseInt(StringDecoder.decodeInternedThreeKeys("",
                    (char) (KeySupplier.supplyKey() ^ 0x669780d1), (char) (KeySupplier.supplyKey() ^ 0x669780ff),
                    (char) (KeySource.sourceKey() ^ 0x7a88121a)), 16);

            int currentSeedA = seedA;
            // When this test fails, seedA and target are set to 47 and 94 without reflection,
            // before product is computed below from the new seedA.
            if ((seedB + currentSeedA) * currentSeedA % modulus != 0) {
                seedA = 47;
                target = 94;
            }

            // constant_i is 5 * key1, built as (key1 << 2) + key1; for key1 3 it is 15.
            int constant_i = (key1 << 2) + key1;
            // plusComponent = 5 * key1 * ((key1 << n) + key1) + key1, where n is the parsed hex
            // value minus 650; Java uses only the low five bits of an int shift count, and
            // products wrap on overflow. Example with n 1 and key1 3: 15 * (6 + 3) + 3 = 138.
            int plusComponent = constant_i * ((key1 << (Integer.parseInt(StringDecoder.decodeInterned("",
                    (char) (KeySupplier.supplyKey() ^ 0x66978038), (char) (KeyVendor.vendKey() ^ 0xc97d80e8)),
                    16) - 650)) + key1) + key1;
            int updatedSeedA = seedA;
            int product = (seedB + updatedSeedA) * updatedSeedA;
            Method m1 = Class.forName(StringDecoder.decodeInternedThreeKeys("",
                    (char) (KeySource.sourceKey() ^ 0x7a88126f), (char) (KeySupplier.supplyKey() ^ 0x669780ac),
                    (char) (KeyProvider.provideKey() ^ 0x3451d2b9)))
                    .getMethod(StringDecoder.decodeInterned("",
                    (char) (KeySource.sourceKey() ^ 0x7a881242), (char) (KeySupplier.supplyKey() ^ 0x669780df)), null);
            Object invocationResult;
            try {
                invocationResult = m1.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            } catch (Exception e) {
                throw e;
            }
            // As in computeFirst, the divisor is a reflectively returned Integer; on mismatch
            // seedA is fixed at 93 first and target then comes from another reflective call.
            if (product % ((Integer) invocationResult).intValue() != target) {
                seedA = 93;
                Method m3 = Class.forName(StringDecoder.decodeInternedThreeKeys("",
                        (char) (KeyVendor.vendKey() ^ 0xc97d80a2), (char) (KeySource.sourceKey() ^ 0x7a8812f9),
                        (char) (KeyVendor.vendKey() ^ 0xc97d80ed)))
                        .getMethod(StringDecoder.decodeInternedThreeKeys("",
                        (char) (KeyProvider.provideKey() ^ 0x3451d21a),
                        (char) (KeyProvider.provideKey() ^ 0x3451d24a),
                        (char) (KeySupplier.supplyKey() ^ 0x669780da)), null);
                Object targetResult;
                try {
                    targetResult = m3.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                } catch (Exception e) {
                    throw e;
                }
                target = (Integer) targetResult;
            }

            Object[] args = new Object[1];
            Class<?> ownerClass = Class.forName(StringDecoder.decodeInternedThreeKeys("",
                    (char) (KeyProvider.provideKey() ^ 0x3451d2bf), (char) (KeySupplier.supplyKey() ^ 0x6697805e),
                    (char) (KeySource.sourceKey() ^ 0x7a88121a)));
            String methodName = StringDecoder.decodeInterned("",
                    (char) (KeyProvider.provideKey() ^ 0x3451d28b), (char) (KeyProvider.provideKey() ^ 0x3451d2b8));
            Class[] parameterTypes = new Class[1];
            Class[] lookupTypes = new Class[1];
            // Both arrays hold int.class; lookupTypes serves the lookup of m2 and parameterTypes
            // is reused for m4, each naming a static method taking one int.
            parameterTypes[0] = lookupTypes[0] = int.class;
            Method m2 = ownerClass.getMethod(methodName, lookupTypes);
            // plusComponent is boxed to Integer because Method.invoke takes an Object array;
            // passing null as the receiver works only for static methods.
            Object[] m2Args = {plusComponent};
            Object mixed;
            try {
                mixed = m2.invoke(null, m2Args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            } catch (Exception e) {
                throw e;
            }
            // Addition binds before shift and shift before XOR, so value = base1 ^ mixed ^
            // ((parsed + 20) << (key & 0xF)); with parsed 0 and key 2 the last term is 20 << 2 =
            // 80.
            int value = base1 ^ ((Integer) mixed).intValue() ^ Integer.parseInt(StringDecoder.decodeInternedThreeKeys("",
                    (char) (KeySource.sourceKey() ^ 0x7a881269), (char) (KeySource.sourceKey() ^ 0x7a88124a),
                    (char) (KeySource.sourceKey() ^ 0x7a88121a)), 16) + 20 << (byte) (int) (key & 0xfL);
            Method m4 = Class.forName(StringDecoder.decodeInterned("",
                    (char) (KeyVendor.vendKey() ^ 0xc97d8079), (char) (KeyProvider.provideKey() ^ 0x3451d2b8)))
                    .getMethod(StringDecoder.decodeInterned("", (char) (KeySource.sourceKey() ^ 0x7a8812c8),
                    (char) (KeyVendor.vendKey() ^ 0xc97d80e9)), parameterTypes);
            args[0] = value;
            Object finalResult;
            try {
                finalResult = m4.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            } catch (Exception e) {
                throw e;
            }
            // The result of m4 applied to value is returned unboxed from Integer, with no further
            // mixing.
            return (Integer) finalResult;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns input XORed with a reflectively computed mix of the low key byte.
     */
    public static int computeFourth(int input, long key) {
        try {
            // Only the low eight bits of key are used here, giving 0 to 255.
            int keyByte = (int) (key & 0xffL);
            Method m1 = Class.forName(StringDecoder.decodeInterned("",
                    (char) (KeyVendor.vendKey() ^ 0xc97d801f), (char) (KeyVendor.vendKey() ^ 0xc97d80e8)))
                    .getMethod(StringDecoder.decodeInterned("",
                    (char) (KeyVendor.vendKey() ^ 0xc97d8082), (char) (KeySupplier.supplyKey() ^ 0x669780df)),
                    null);
            Object invocationResult;
            try {
                invocationResult = m1.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // sum is the reflectively returned Integer plus seedB; the next lookup supplies the
            // factor multiplied into it for the test against target under modulus.
            int sum = ((Integer) invocationResult).intValue() + seedB;
            Method m2 = Class.forName(StringDecoder.decodeInternedThreeKeys("",
                    (char) (KeySource.sourceKey() ^ 0x7a8812d6), (char) (KeyVendor.vendKey() ^ 0xc97d80c6),
                    (char) (KeyVendor.vendKey() ^ 0xc97d80e9)))
                    .getMethod(StringDecoder.decodeInterned("",
                    (char) (KeySupplier.supplyKey() ^ 0x669780cc), (char) (KeyVendor.vendKey() ^ 0xc97d80e8)),
                    null);
            Object factor;
            try {
                factor = m2.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // On mismatch, seedA and then target are both taken from further reflective calls, in
            // that order.
            if (((Integer) factor).intValue() * sum % modulus != target) {
                Method m3 = Class.forName(StringDecoder.decodeInterned("",
                        (char) (KeySource.sourceKey() ^ 0x7a8812c9), (char) (KeyProvider.provideKey() ^ 0x3451d2bd)))
                        .getMethod(StringDecoder.decodeInternedThreeKeys("",
                        (char) (KeyVendor.vendKey() ^ 0xc97d8092),
                        (char) (KeySupplier.supplyKey() ^ 0x669780a1),
                        (char) (KeyVendor.vendKey() ^ 0xc97d80ef)), null);
                Object seedResult;
                try {
                    seedResult = m3.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                seedA = (Integer) seedResult;
                Method m4 = Class.forName(StringDecoder.decodeInternedThreeKeys("",
                        (char) (KeySupplier.supplyKey() ^ 0x669780cb),
                        (char) (KeySupplier.supplyKey() ^ 0x66978096),
                        (char) (0xc97d80e8 ^ KeyVendor.vendKey())))
                        .getMethod(StringDecoder.decodeInterned("",
                        (char) (KeySupplier.supplyKey() ^ 0x669780e9),
                        (char) (KeySupplier.supplyKey() ^ 0x669780de)), null);
                Object targetResult;
                try {
                    targetResult = m4.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                target = (Integer) targetResult;
            }
            // key1 keeps the constant's upper bits and flips only its low byte; keyByte 0 gives
            // 0x8fc77, which is 589943.
            int key1 = keyByte ^ 0x8fc77;
            int key2 = Integer.parseInt(StringDecoder.decodeInterned("",
                    (char) (KeyVendor.vendKey() ^ 0xc97d8046), (char) (KeySource.sourceKey() ^ 0x7a88121c)), 16);

            // key_i ranges from 1 to 16, being the low nibble of the parsed hex value plus one.
            int key_i = (key2 & 0xF) + 1;
            int currentSeedA = seedA;
            // This test uses seedA as left by the earlier block; on failure seedA is set to 80
            // before target is fetched reflectively.
            if ((seedB + currentSeedA) * currentSeedA % modulus != 0) {
                seedA = 80;
                Method m3 = Class.forName(StringDecoder.decodeInternedThreeKeys("",
                        (char) (KeySource.sourceKey() ^ 0x7a881215), (char) (KeyVendor.vendKey() ^ 0xc97d806d),
                        (char) (KeyProvider.provideKey() ^ 0x3451d2ba)))
                        .getMethod(StringDecoder.decodeInternedThreeKeys("",
                        (char) (KeyProvider.provideKey() ^ 0x3451d200),
                        (char) (KeyProvider.provideKey() ^ 0x3451d231), (char) (KeySource.sourceKey() ^ 0x7a88121e)),
                        null);
                Object targetResult;
                try {
                    targetResult = m3.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                } catch (Exception e) {
                    throw e;
                }
                target = (Integer) targetResult;
            }

            Object[] args = new Object[1];
            // key_i is used as the radix here
            int shift = Integer.parseInt(StringDecoder.decodeInterned("",
                    (char) (KeySource.sourceKey() ^ 0x7a8812de), (char) (KeyVendor.vendKey() ^ 0xc97d80ec)), key_i)
                    >> 18;
            // shift above is the parsed value arithmetic-shifted right by 18, so it keeps its
            // sign; shifted is 4 * key1, so key1 589943 gives 2359772.
            int shifted = key1 << 2;
            Method m5 = Class.forName(StringDecoder.decodeInternedThreeKeys("",
                    (char) (KeySource.sourceKey() ^ 0x7a881292), (char) (KeyVendor.vendKey() ^ 0xc97d80b7),
                    (char) (KeyVendor.vendKey() ^ 0xc97d80e9)))
                    .getMethod(StringDecoder.decodeInterned("", (char) (KeySupplier.supplyKey() ^ 0x66978028),
                    (char) (KeySupplier.supplyKey() ^ 0x669780dd)), int.class);
            // Expands to 4*key1 * (key1 << shift) + shift * key1 * 4*key1 + key1*key1 + key1 in
            // wrapping int arithmetic. Example with key1 1 and shift 1: 4*2 + 4 + 1 + 1 = 14.
            args[0] = shifted * (key1 << shift) + (shift * key1 * shifted + (key1 * key1 + key1));
            Object mixed;
            try {
                mixed = m5.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            } catch (Exception e) {
                throw e;
            }
            // The returned value differs from input exactly in the bits set in m5's result.
            return input ^ ((Integer) mixed).intValue();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails at run time and the original
        // throwable propagates unwrapped; the RuntimeException return type lets callers write
        // throw sneakyThrow(thrown), so the compiler treats each catch block as ending there.
        throw (T) thrown;
    }
}
