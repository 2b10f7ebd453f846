/*
 * Encrypts and decrypts with the javax.crypto Cipher API using caller-supplied key bytes and IV,
 * either over a whole byte array or by wrapping an InputStream for decryption. Each method builds
 * an IvParameterSpec and SecretKeySpec and gets its algorithm and transformation names from
 * StringDecoder. It then ends with Cipher.getInstance and init, followed by doFinal or a wrapping
 * stream. In between, each method invokes static no-argument methods by reflection and compares
 * their Integer results with the shared static fields, sometimes overwriting sA and sE. The cipher
 * depends only on keyData, initVector and the decoded names.
 */
package com.tortazo.threatmetrix.rl.crypto;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherHelper {

    public static int getBaseOffset() {
        return 0 + (0 ^ 0);
    }

    public static int getRoundCount() {
        return 20;
    }

    public static int getSmallCount() {
        return 0 + (2 ^ 0);
    }

    /**
     * sA starts at 66 (2 xor 64), sC at 1, sM at 2 and sE at 0. All three cipher methods read
     * these values, and any of them may replace sA and sE for later calls.
     */
    public static int sA = 2 ^ 64;
    public static int sC = 4 ^ 5;
    public static int sM = 2;

    public static int sE = (9 ^ 9);

    /**
     * Decrypts the whole input in one doFinal call with the given key bytes and IV. Padding or key
     * errors and failures in the reflective steps reach the caller without being wrapped.
     */
    public static byte[] decryptBytes(byte[] input, byte[] keyData, byte[] initVector) throws Throwable {
        // The IV and key specs are built first, so bad IV or key arguments fail before any
        // reflective call.
        IvParameterSpec spec = new IvParameterSpec(initVector);
        SecretKeySpec key = new SecretKeySpec(keyData,
                StringDecoder.decodeTripleInterned("", (char) (XorKeyProvider.getKey() ^ 0x669780b8),
                        (char) (XorPadProvider.getPad() ^ 0xc97d803d), (char) (XorSeedProvider.getSeed() ^ 0x3451d2ba)));
        // The reflective checks below only update the static state fields.
        int intVar = (sC + sA) * sA;
        // Each lookup resolves a class and a public no-argument method by decoded names and
        // invokes it with a null receiver, so it must be static. A missing class or method
        // surfaces as ClassNotFoundException or NoSuchMethodException.
        Method method = Class.forName(StringDecoder.decodeInterned("",
                (char) (XorPadProvider.getPad() ^ 0xc97d80ef), (char) (XorMaskProvider.getMask() ^ 0x7a88121a)))
                .getMethod(StringDecoder.decodeTripleInterned("",
                        (char) (XorSeedProvider.getSeed() ^ 0x3451d208), (char) (XorMaskProvider.getMask() ^ 0x7a88120f),
                        (char) (XorKeyProvider.getKey() ^ 0x669780d9)), new Class[0]);
        Object result;
        try {
            result = method.invoke(null, new Object[0]);
        } catch (InvocationTargetException ite) {
            // Unwrapping rethrows the exception the invoked method itself threw, which is why the
            // method declares Throwable.
            throw ite.getCause();
        }
        // The result must be an Integer or the cast throws ClassCastException, and a zero result
        // makes the remainder throw ArithmeticException. With the initial fields, intVar is
        // (1+66)*66 = 4422.
        if (intVar % ((Integer) result).intValue() != sE) {
            sA = 99;
            Method stateMethod = Class.forName(StringDecoder.decodeInterned("",
                    (char) (XorKeyProvider.getKey() ^ 0x66978090), (char) (XorPadProvider.getPad() ^ 0xc97d80ee)))
                    .getMethod(StringDecoder.decodeInterned("",
                            (char) (XorMaskProvider.getMask() ^ 0x7a881213), (char) (XorKeyProvider.getKey() ^ 0x669780d8)),
                            new Class[0]);
            Object stateResult;
            try {
                stateResult = stateMethod.invoke(null, new Object[0]);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
            sE = (Integer) stateResult;
        }
        // The transformation name is decoded here and held until Cipher.getInstance at the end.
        // The checks in between do not touch it.
        String name = StringDecoder.decodeInterned("",
                (char) (XorSeedProvider.getSeed() ^ 0x3451d26e), (char) (XorPadProvider.getPad() ^ 0xc97d80e4));
        Method firstMethod = Class.forName(StringDecoder.decodeInterned("",
                (char) (XorSeedProvider.getSeed() ^ 0x3451d21b), (char) (XorKeyProvider.getKey() ^ 0x669780da)))
                .getMethod(StringDecoder.decodeInterned("",
                        (char) (XorPadProvider.getPad() ^ 0xc97d80d1), (char) (XorPadProvider.getPad() ^ 0xc97d80eb)),
                        new Class[0]);
        Object firstResult;
        try {
            firstResult = firstMethod.invoke(null, new Object[0]);
        } catch (InvocationTargetException ite) {
            throw ite.getCause();
        }
        // sum and product feed only the comparison below. For example, results 3 and 5 give sum
        // 3+1 = 4 and product 5*4 % 2 = 0.
        int sum = ((Integer) firstResult).intValue() + sC;
        Method secondMethod = Class.forName(StringDecoder.decodeInterned("",
                (char) (XorSeedProvider.getSeed() ^ 0x3451d266), (char) (XorPadProvider.getPad() ^ 0xc97d80ec)))
                .getMethod(StringDecoder.decodeInterned("",
                        (char) (XorSeedProvider.getSeed() ^ 0x3451d286), (char) (XorPadProvider.getPad() ^ 0xc97d80e5)),
                        new Class[0]);
        Object secondResult;
        try {
            secondResult = secondMethod.invoke(null, new Object[0]);
        } catch (InvocationTargetException ite) {
            throw ite.getCause();
        }
        int product = ((Integer) secondResult).intValue() * sum % sM;
        Method thirdMethod = Class.forName(StringDecoder.decodeInterned("",
                (char) (XorPadProvider.getPad() ^ 0xc97d8087), (char) (0xc97d80e4 ^ XorPadProvider.getPad())))
                .getMethod(StringDecoder.decodeTripleInterned("",
                        (char) (XorKeyProvider.getKey() ^ 0x66978096), (char) (XorMaskProvider.getMask() ^ 0x7a881218),
                        (char) (0xc97d80eb ^ XorPadProvider.getPad())), new Class[0]);
        Object thirdResult;
        try {
            thirdResult = thirdMethod.invoke(null, new Object[0]);
        } catch (InvocationTargetException ite) {
            throw ite.getCause();
        }
        // When the comparison fails, two more reflective results overwrite sA and sE, which later
        // calls of any of the three methods read.
        if (product != ((Integer) thirdResult).intValue()) {
            Method fourthMethod = Class.forName(StringDecoder.decodeTripleInterned("",
                    (char) (XorKeyProvider.getKey() ^ 0x66978042), (char) (XorPadProvider.getPad() ^ 0xc97d8081),
                    (char) (XorKeyProvider.getKey() ^ 0x669780df)))
                    .getMethod(StringDecoder.decodeInterned("",
                            (char) (XorSeedProvider.getSeed() ^ 0x3451d20d), (char) (XorMaskProvider.getMask() ^ 0x7a88121c)),
                            new Class[0]);
            Object fourthResult;
            try {
                fourthResult = fourthMethod.invoke(null, new Object[0]);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
            sA = (Integer) fourthResult;
            Method fifthMethod = Class.forName(StringDecoder.decodeTripleInterned("",
                    (char) (XorKeyProvider.getKey() ^ 0x6697802e), (char) (XorKeyProvider.getKey() ^ 0x66978046),
                    (char) (XorKeyProvider.getKey() ^ 0x669780da)))
                    .getMethod(StringDecoder.decodeInterned("",
                            (char) (XorPadProvider.getPad() ^ 0xc97d80a4), (char) (XorMaskProvider.getMask() ^ 0x7a881218)),
                            new Class[0]);
            Object fifthResult;
            try {
                fifthResult = fifthMethod.invoke(null, new Object[0]);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
            sE = (Integer) fifthResult;
        }
        Cipher cipher = Cipher.getInstance(name);
        // Mode 2 is Cipher.DECRYPT_MODE, and doFinal processes the whole array at once, returning
        // a new array.
        cipher.init(2, key, spec);
        return cipher.doFinal(input);
    }

    /**
     * Encrypts the whole message in one doFinal call, decoding the key algorithm and
     * transformation names inline.
     */
    public static byte[] encryptBytes(byte[] message, byte[] keyData, byte[] initVector) throws Throwable {
        IvParameterSpec spec = new IvParameterSpec(initVector);
        SecretKeySpec key = new SecretKeySpec(keyData, StringDecoder.decodeInterned("",
                (char) (XorPadProvider.getPad() ^ 0xc97d8007), (char) (XorPadProvider.getPad() ^ 0xc97d80e5)));
        // The reflective checks below only update the static state fields.
        int intVar = (sC + sA) * sA;
        Method method = Class.forName(StringDecoder.decodeTripleInterned("",
                (char) (XorKeyProvider.getKey() ^ 0x66978085), (char) (XorKeyProvider.getKey() ^ 0x66978055),
                (char) (XorMaskProvider.getMask() ^ 0x7a88121d)))
                .getMethod(StringDecoder.decodeInterned("", (char) (XorPadProvider.getPad() ^ 0xc97d801b),
                        (char) (XorSeedProvider.getSeed() ^ 0x3451d2bd)), new Class[0]);
        Object result;
        try {
            result = method.invoke(null, new Object[0]);
        } catch (InvocationTargetException ite) {
            throw ite.getCause();
        }
        // A mismatch here sets the fixed values sA 33 and sE 94, with no further reflective call.
        if (intVar % ((Integer) result).intValue() != sE) {
            sA = 33;
            sE = 94;
        }
        int current = sA;
        // With sC at 1, (1+sA)*sA is a product of consecutive integers and therefore even, so the
        // remainder by sM 2 is 0. For example, sA 33 gives 34*33 = 1122.
        if ((sC + current) * current % sM != 0) {
            sA = 0;
            Method stateMethod = Class.forName(StringDecoder.decodeTripleInterned("",
                    (char) (XorPadProvider.getPad() ^ 0xc97d806c), (char) (XorMaskProvider.getMask() ^ 0x7a88125a),
                    (char) (XorMaskProvider.getMask() ^ 0x7a88121a)))
                    .getMethod(StringDecoder.decodeInterned("",
                            (char) (XorSeedProvider.getSeed() ^ 0x3451d2a1), (char) (XorMaskProvider.getMask() ^ 0x7a88121b)),
                            new Class[0]);
            Object stateResult;
            try {
                stateResult = stateMethod.invoke(null, new Object[0]);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
            sE = (Integer) stateResult;
        }
        Cipher cipher = Cipher.getInstance(StringDecoder.decodeInterned("",
                (char) (XorPadProvider.getPad() ^ 0xc97d800f), (char) (XorSeedProvider.getSeed() ^ 0x3451d2bb)));
        // Mode 1 is Cipher.ENCRYPT_MODE.
        cipher.init(1, key, spec);
        return cipher.doFinal(message);
    }

    /**
     * Returns a stream that wraps input with a cipher set to decrypt mode. This method itself
     * never reads from input.
     */
    public static InputStream decryptStream(InputStream input, byte[] keyData, byte[] initVector) throws Throwable {
        IvParameterSpec ivParams;
        SecretKeySpec secret;
        try {
            ivParams = new IvParameterSpec(initVector);
            secret = new SecretKeySpec(keyData, StringDecoder.decodeInterned("",
                    (char) (XorKeyProvider.getKey() ^ 0x66978072), (char) (XorKeyProvider.getKey() ^ 0x669780db)));
        } catch (Exception e) {
            // The exception is rethrown as an IOException carrying only the message, so the
            // original type and stack trace are not attached as a cause.
            throw new IOException(e.getMessage());
        }
        // The reflective checks below only update the static state fields.
        int current = sA;
        // Here the remainder is compared with sE. With sA 66, sC 1 and sM 2 the left side is 4422
        // % 2 = 0, which matches the initial sE of 0.
        if ((sC + current) * current % sM != sE) {
            sA = 97;
            Method stateMethod = Class.forName(StringDecoder.decodeInterned("",
                    (char) (XorMaskProvider.getMask() ^ 0x7a8812f4), (char) (XorKeyProvider.getKey() ^ 0x669780d3)))
                    .getMethod(StringDecoder.decodeInterned("",
                            (char) (XorSeedProvider.getSeed() ^ 0x3451d259),
                            (char) (XorKeyProvider.getKey() ^ 0x669780db)), new Class[0]);
            Object stateResult;
            try {
                stateResult = stateMethod.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            sE = (Integer) stateResult;
        }
        Cipher cipher;
        try {
            // Getting and initializing the cipher in decrypt mode converts any exception, such as
            // an unknown transformation or an invalid key, to IOException.
            cipher = Cipher.getInstance(StringDecoder.decodeTripleInterned("",
                    (char) (XorSeedProvider.getSeed() ^ 0x3451d278), (char) (XorMaskProvider.getMask() ^ 0x7a881276),
                    (char) (XorKeyProvider.getKey() ^ 0x669780df)));
            cipher.init(2, secret, ivParams);
        } catch (Exception e) {
            throw new IOException(e.getMessage());
        }
        int latest = sA;
        int accum = (sC + latest) * latest;
        // Reflective failures here are not wrapped. ClassNotFoundException, NoSuchMethodException
        // and the invoked method's own exception reach the caller as they are, not as IOException.
        Method method = Class.forName(StringDecoder.decodeInterned("",
                (char) (XorSeedProvider.getSeed() ^ 0x3451d212), (char) (XorKeyProvider.getKey() ^ 0x669780db)))
                .getMethod(StringDecoder.decodeTripleInterned("",
                        (char) (XorPadProvider.getPad() ^ 0xc97d802e), (char) (XorKeyProvider.getKey() ^ 0x669780b3),
                        (char) (XorMaskProvider.getMask() ^ 0x7a88121a)), new Class[0]);
        Object result;
        try {
            result = method.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // accum comes from sA after the earlier check may have set it to 97 and then to a
        // reflective result. A zero Integer result here throws ArithmeticException.
        if (accum % ((Integer) result).intValue() != 0) {
            Method resetMethod = Class.forName(StringDecoder.decodeTripleInterned("",
                    (char) (XorPadProvider.getPad() ^ 0xc97d808e),
                    (char) (XorKeyProvider.getKey() ^ 0x6697800b),
                    (char) (XorPadProvider.getPad() ^ 0xc97d80ec)))
                    .getMethod(StringDecoder.decodeInterned("",
                            (char) (XorSeedProvider.getSeed() ^ 0x3451d26e),
                            (char) (XorSeedProvider.getSeed() ^ 0x3451d2b2)), new Class[0]);
            Object resetResult;
            try {
                resetResult = resetMethod.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            sA = (Integer) resetResult;
            sE = 50;
        }
        try {
            // The cipher is fully initialized before GuardedCipherInputStream receives it, and
            // construction failures become IOException as above.
            return new GuardedCipherInputStream(input, cipher);
        } catch (Exception e) {
            throw new IOException(e.getMessage());
        }
    }
}
