/*
 * Creates Android Keystore key pairs and reads a private key's KeyInfo to report where the key
 * came from and whether it sits in secure hardware. generateKeyPair and getKeyInfo both return
 * null unless the keystore is available, and they log and swallow every exception. isTrustedOrigin
 * and isSecureHardwareKey both go through getKeyInfo, and each turns a null KeyInfo into a fixed
 * answer. The static seed, offset, modulus and check fields are rewritten by guard arithmetic
 * inside several branches, but no return value reads them.
 */
package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.security.KeyChain;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.spec.InvalidKeySpecException;

public class KeyPairHelper {
	public static int seed;
	public static int seedOffset;
	public static int modulus;
	public static int checkValue;

	// The guard fields only feed arithmetic checks; they never change the results of the methods.
	static {
        // With checkValue still 0, (1 + 44) * 44 = 1980 and 1980 % 2 = 0, so the branch below is
        // not taken.
        seed = 87;
        seedOffset = 1;
        modulus = 2;
        if ((KeyPairHelper.seedOffset + getFortyFour()) * getFortyFour() % modulus != checkValue) {
            seed = getFortyFour();
            checkValue = getFortyFour();
            if (((seed + seedOffset) * seed) % modulus != 0) {
                seed = 12;
                checkValue = 4;
            }
        }
    }

    /**
     * This is assigned in the second static block, which runs after the guard block above, so
     * every method logs under the class's own tag.
     */
    private static final String tag;

    static {
        tag = TagUtils.getTag(KeyPairHelper.class);
    }

    /**
     * The private constructor prevents instances, so all access is through the static methods.
     */
    private KeyPairHelper() {
    }

    /**
     * Returns a freshly generated pair, or null when the keystore is unavailable, when KeyChain
     * does not support the algorithm, or when generation throws.
     */
    public static KeyPair generateKeyPair(final String algorithm, final String providerName, final String alias) {
        if (!Clock.Capabilities.isKeyStoreAvailable()) {
            TagUtils.Logger.logInfo(KeyPairHelper.tag, StringDecoder.decode("",
                    (char) (MaskProvider.mask() ^ 0x4acfdb5a), (char) (SaltProvider.salt() ^ 0xa286f77f),
                    (char) (MaskProvider.mask() ^ 0x4acfdb7c)));
            return null;
        }
        if (KeyChain.isKeyAlgorithmSupported(algorithm)) {
            try {
                final KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(algorithm, providerName);
                // Purpose 5 combines KeyProperties.PURPOSE_ENCRYPT (1) and PURPOSE_SIGN (4), and
                // the key is bound to a single digest.
                final KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(alias, 5).setDigests(new String[] { StringDecoder.decodePair("",
                        (char) (SaltProvider.salt() ^ 0xa286f76b), (char) (PadProvider.pad() ^ 0x541668b3)) });
                // Signature padding is added to the builder only when the algorithm equals one
                // fixed name; for any other algorithm the spec is built without padding.
                keyPairGenerator.initialize((StringDecoder.decodePair("",
                        (char) (MaskProvider.mask() ^ 0x4acfdb11),
                        (char) (ShiftProvider.shift() ^ 0x3bbfd97)).equals(algorithm)
                        ? builder.setSignaturePaddings(StringDecoder.decode("",
                        (char) (SaltProvider.salt() ^ 0xa286f7ad), (char) (MaskProvider.mask() ^ 0x4acfdbfd),
                        (char) (MaskProvider.mask() ^ 0x4acfdb7b))) : builder).build());
                return keyPairGenerator.generateKeyPair();
            }
            catch (InvalidAlgorithmParameterException | NoSuchProviderException ex) {
                final GeneralSecurityException securityException = ex;
                final String tag = KeyPairHelper.tag;
                if ((getOne() + seed) * seed % modulus != checkValue) {
                    seed = getFortyFour();
                    checkValue = 45;
                }
                TagUtils.getLogWarning(tag, StringDecoder.decodePair("",
                        (char) (ShiftProvider.shift() ^ 0x3bbfd5d),
                        (char) (ShiftProvider.shift() ^ 0x3bbfd91)), securityException.toString());
            }
            catch (NoSuchAlgorithmException ex) {
                final String tag = KeyPairHelper.tag;
                final char first = (char) (SaltProvider.salt() ^ 0xa286f7f6);
                final char second = (char) (SaltProvider.salt() ^ 0xa286f74a);
                final int padValue = PadProvider.pad();
                if ((seedOffset + seed) * seed % modulus != 0) {
                    seed = 80;
                    seedOffset = 38;
                }
                TagUtils.Logger.logError(tag, StringDecoder.decode("", first, second,
                        (char) (padValue ^ 0x541668b6)), ex.toString());
            }
            catch (Throwable t) {
                TagUtils.getLogDebug(KeyPairHelper.tag, StringDecoder.decode("",
                        (char) (ShiftProvider.shift() ^ 0x3bbfd93),
                        (char) (MaskProvider.mask() ^ 0x4acfdbe8),
                        (char) (MaskProvider.mask() ^ 0x4acfdb7c)), t.toString());
            }
            return null;
        }
        return null;
    }

    /**
     * Returns true when no KeyInfo can be read, and otherwise true only when the key was generated
     * inside the keystore.
     */
    public static boolean isTrustedOrigin(final PrivateKey privateKey, final String providerName) {
        final KeyInfo keyInfo = getKeyInfo(privateKey, providerName);
        if (keyInfo == null) {
            final char first = (char) (ShiftProvider.shift() ^ 0x3bbfdf4);
            final int saltValue = SaltProvider.salt();
            if ((seedOffset + seed) * seed % getTwo() != checkValue) {
                seed = getFortyFour();
                checkValue = 45;
            }
            TagUtils.Logger.logInfo(KeyPairHelper.tag, StringDecoder.decodePair("",
                    first, (char) (saltValue ^ 0xa286f7d2)));
            // A null KeyInfo comes from a missing keystore, an SDK below 23, a null key or a
            // failed lookup, and each of these yields true here.
            return true;
        }
        int n;
        // Origin 1 is KeyProperties.ORIGIN_GENERATED, so imported keys and keys of unknown origin
        // give false.
        if (keyInfo.getOrigin() == 1) {
            n = 1;
            if ((seed + seedOffset) * seed % getTwo() != 0) {
                seed = 3;
                checkValue = 26;
            }
        }
        else {
            n = 0;
        }
        return n != 0;
    }

    /**
     * Gives the opposite default to isTrustedOrigin: an unreadable key reports false here.
     */
    public static boolean isSecureHardwareKey(final PrivateKey privateKey, final String providerName) {
        final KeyInfo keyInfo = getKeyInfo(privateKey, providerName);
        final int previousSeed = seed;
        final int previousOffset = seedOffset;
        if (getFortyFour() * (getFortyFour() + seedOffset) % getTwo() != checkValue) {
            seed = 72;
            checkValue = getFortyFour();
        }
        if ((previousSeed + previousOffset) * seed % modulus != checkValue) {
            seed = getFortyFour();
            checkValue = 83;
        }
        if (keyInfo == null) {
            TagUtils.Logger.logInfo(KeyPairHelper.tag, StringDecoder.decode("",
                    (char) (ShiftProvider.shift() ^ 0x3bbfd7e),
                    (char) (ShiftProvider.shift() ^ 0x3bbfdaf),
                    (char) (ShiftProvider.shift() ^ 0x3bbfd95)));
            return false;
        }
        final boolean insideSecureHardware = keyInfo.isInsideSecureHardware();
        // The boolean is logged after a fixed prefix before it is returned.
        TagUtils.Logger.logInfo(KeyPairHelper.tag, StringDecoder.decode("", (char) (SaltProvider.salt() ^ 0xa286f7c0),
                (char) (PadProvider.pad() ^ 0x541668a0), (char) (MaskProvider.mask() ^ 0x4acfdb79)) + insideSecureHardware);
        return insideSecureHardware;
    }

    private static KeyInfo getKeyInfo(final PrivateKey privateKey, final String providerName) {
        // KeyInfo exists only from API 23, so older devices skip the lookup and get null, as do a
        // null key and an unavailable keystore.
        if (Clock.Capabilities.isKeyStoreAvailable() && Clock.VersionHolder.SdkHolder.sdkInt >= 23 && privateKey != null) {
            try {
                // The KeyFactory is created for the key's own algorithm with the given provider,
                // and it converts the key into a KeyInfo spec without exporting key material.
                return KeyFactory.getInstance(privateKey.getAlgorithm(), providerName).getKeySpec(privateKey, KeyInfo.class);
            }
            catch (NoSuchAlgorithmException ex) {
                TagUtils.Logger.logError(KeyPairHelper.tag, StringDecoder.decode("",
                        (char) (ShiftProvider.shift() ^ 0x3bbfd55),
                        (char) (PadProvider.pad() ^ 0x54166803),
                        (char) (PadProvider.pad() ^ 0x541668b5)), ex.toString());
            }
            catch (NoSuchProviderException | InvalidKeySpecException ex) {
                TagUtils.getLogWarning(KeyPairHelper.tag, StringDecoder.decodePair("",
                        (char) (PadProvider.pad() ^ 0x54166808),
                        (char) (PadProvider.pad() ^ 0x541668b4)), ex.toString());
            }
            catch (Throwable t) {
                final String tag = KeyPairHelper.tag;
                final char first = (char) (SaltProvider.salt() ^ 0xa286f7e3);
                final int maskValue = MaskProvider.mask();
                if ((seedOffset + seed) * seed % modulus != checkValue) {
                    seed = getFortyFour();
                    checkValue = 75;
                }
                final char second = (char) (maskValue ^ 0x4acfdb76);
                final char third = (char) (SaltProvider.salt() ^ 0xa286f7d2);
                if (getFortyFour() * (getFortyFour() + seedOffset) % modulus != getZero()) {
                    seed = 41;
                    checkValue = 34;
                }
                TagUtils.getLogDebug(tag, StringDecoder.decode("",
                        first, second, third), t.toString());
            }
            // Each failure path falls through to null after logging, so callers must handle null
            // rather than an exception.
            return null;
        }
        return null;
    }

    /**
     * These constant getters feed only the guard arithmetic above.
     */
    public static int getZero() {
        return 0;
    }

    public static int getOne() {
        return 1;
    }

    public static int getTwo() {
        return 2;
    }

    public static int getFortyFour() {
        return 44;
    }
}
