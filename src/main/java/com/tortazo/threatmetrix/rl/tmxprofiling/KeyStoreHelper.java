/*
 * Finds or creates one private key in the key store and uses it to sign profile data. buildProfile
 * is the entry point: it checks its inputs, then calls initKeyPair. initKeyPair loads an existing
 * key, or generates a pair through generateKeyPair with one decoded parameter set and then a
 * second set. buildProfile then signs, through signData, a string built from a random nonce, the
 * profile version, the key's creation time, the algorithm name and the timestamp. The keys,
 * creation time, algorithm name and the keyStored and keyUnusable flags are static, so one success
 * is reused by later calls and a keyUnusable result is never reset. Failures come back in
 * HardwareKeyInfo.error, not as exceptions.
 */
package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.content.Context;
import android.security.KeyChain;
import android.security.KeyPairGeneratorSpec;

import com.raltevo.android.vhbuildertools.utils.ExpressionHelpers;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.Calendar;
import java.util.Locale;

import javax.security.auth.x500.X500Principal;

/**
 * All members are static and the constructor is private, so callers use only the static methods
 * and every caller shares one key state.
 */
public class KeyStoreHelper {

    // State for the opaque branch checks spread through this class
    public static int guardModulus = 2;
    /**
     * Each guard check computes (step + state) * state % guardModulus. With guardModulus 2 this is
     * the product of two consecutive integers, which is even, for example (1 + 94) * 94 = 8930, so
     * the remainder is 0. A check therefore changes the guards only when it compares against a
     * nonzero guardTarget; int overflow keeps the parity, so the remainder stays 0.
     */
    public static int guardStep = 1;
    public static int guardState;
    public static int guardTarget;

    private static final String logTag;
    private static final String keyEntryName;
    private static final String keyAlias;
    private static final String keyStoreType;

    /**
     * Set by initKeyPair to a lower-cased name chosen from the private key's algorithm. It is used
     * only inside the signed text and the hex algorithm field; buildProfile refuses to sign while
     * it is null.
     */
    private static String signatureAlgorithm;
    /**
     * Milliseconds since the epoch, taken from the key store entry's creation date through
     * Date.getTime. It stays 0 until initKeyPair gets that far.
     */
    public static long keyCreationTime;

    /**
     * initKeyPair treats the key as loaded only when both halves are non-null. signData reloads
     * the private half from the key store by itself when privateKey is null.
     */
    private static PublicKey publicKey;
    public static PrivateKey privateKey;

    /**
     * Set only when an existing entry fails verifyKeyAccess and is deleted. While it is set,
     * buildProfile puts a decoded marker into info.extra instead of an empty string.
     */
    private static boolean keyStored;
    /**
     * Set only when a loaded or freshly generated key fails isKeyUsable. From then on isAvailable,
     * initKeyPair and buildProfile fail at once without opening the key store.
     */
    private static boolean keyUnusable;

    
    static {
        // With guardState 94 and guardTarget still 0, the check below gives (1 + 94) * 94 % 2 = 0,
        // so the guards are left as they are.
        guardState = 94;
        keyStoreType = StringDecoder.decodeWithKeys("", ((char) (CipherSeed.seed() ^ 0x541668d7)), ((char) (CipherSeed.seed() ^ 0x541668cf)), ((char) (CipherSeed.seed() ^ 0x541668b0)));
        keyAlias = StringDecoder.decode("", (char) (CipherSalt.salt() ^ 0x3bbfd41), (char) (CipherOffset.offset() ^ 0x4acfdb7a));
        int entryNameMask = CipherSalt.salt() ^ 0x3bbfdd9;
        if ((guardStep + guardState) * guardState % guardModulus != guardTarget) {
            guardState = 80;
            guardTarget = guardSeed();
        }
        keyEntryName = StringDecoder.decode("", (char) entryNameMask, (char) (CipherOffset.offset() ^ 0x4acfdb7d));
        // logTag is the tag TagUtils derives from this class; every log call in this class passes
        // it.
        String tag = TagUtils.getTag(KeyStoreHelper.class);
        if ((guardStep + guardState) * guardState % guardModulus != guardTarget) {
            guardState = guardSeed();
            guardTarget = guardSeed();
        }
        logTag = tag;

        // No key, algorithm or flag is set at first, so the first initKeyPair call always goes to
        // the key store.
        keyCreationTime = 0;
        signatureAlgorithm = null;

        publicKey = null;
        privateKey = null;

        keyUnusable = false;
        keyStored = false;
    }


    private KeyStoreHelper() {
    }

    /**
     * Returns false at once when keyUnusable is set. Otherwise it returns initKeyPair's result,
     * which may load or generate the key as a side effect, so this call alone is enough to prepare
     * the key for buildProfile.
     */
    public static boolean isAvailable(Context context) {
        if (keyUnusable) {
            if ((guardStep + guardState) * guardState % guardModulus != 0) {
                guardState = 10;
                guardTarget = guardSeed();
            }
            return false;
        }
        return initKeyPair(context);
    }

    /**
     * When Clock.Features.isHardwareBacked() is true, KeyPairHelper.isTrustedOrigin decides with
     * secondFactor. Otherwise the key is accepted and true is returned after the guard checks.
     */
    public static boolean verifyKeyAccess(PrivateKey key, String secondFactor) {
        if (Clock.Features.isHardwareBacked()) {
            return KeyPairHelper.isTrustedOrigin(key, secondFactor);
        }

        if ((guardOne() + guardState) * guardState % guardModulus != guardTarget) {
            guardState = 97;
            guardTarget = guardSeed();
        }
        if ((guardStep + guardState) * guardState % guardModulus != guardTarget) {
            guardState = 71;
            guardTarget = 88;
        }
        return true;
    }
    
    /**
     * Returns true only after it has cached both key halves, the creation time and the signature
     * algorithm. Cheap exits come first: the key store is unavailable (logged, then the final
     * return false), keyUnusable is set, or a pair is already cached. Otherwise it opens the key
     * store, checks any existing key, and generates a pair if none is left. Every exception is
     * logged and gives false.
     */
    private static boolean initKeyPair(Context context) {      
        if (!Clock.Features.isKeyStoreAvailable()) {
            TagUtils.Logger.debug(logTag, StringDecoder.decodeWithKeys("", ((char) (CipherSeed.seed() ^ 0x541668ce)), ((char) (CipherSalt.salt() ^ 0x3bbfd81)), ((char) (0x3bbfd95 ^ CipherSalt.salt()))));
        } else if (keyUnusable) {
            TagUtils.Logger.debug(logTag, StringDecoder.decodeWithKeys("", ((char) (CipherSalt.salt() ^ 0x3bbfdea)), ((char) (CipherSalt.salt() ^ 0x3bbfd75)), ((char) (0xa286f7d0 ^ CipherShift.shift()))));
            return false;
        } else if ((privateKey != null) && (publicKey != null)) {
            TagUtils.Logger.debug(logTag, StringDecoder.decode("", (char) (CipherSeed.seed() ^ 0x54166822), (char) (CipherShift.shift() ^ 0xa286f7d1)));
            return true;
        } else {
            try {
                // Keeps the UnrecoverableEntryException handler below legal
                if (false) {
                    throw (UnrecoverableEntryException) null;
                }

                // Initialize the key store
                KeyStore keyStore = KeyStore.getInstance(StringDecoder.decode("", (char) (CipherSeed.seed() ^ 0x54166891), (char) (CipherSalt.salt() ^ 0x3bbfd90)));
                // A KeyStore must be loaded before getKey, getCertificate or getCreationDate are
                // called; null means no input stream and no password.
                keyStore.load(null);
                int aliasMask = CipherSalt.salt();
                if ((guardState + guardStep) * guardState % guardModulus != guardTarget) {
                    guardState = 86;
                    guardTarget = 28;
                }

                // Check to see if the key exists
                Key key = keyStore.getKey(StringDecoder.decodeWithKeys("", ((char) (0x3bbfded ^ aliasMask)), ((char) (CipherSeed.seed() ^ 0x54166828)), ((char) (CipherShift.shift() ^ 0xa286f7d2))), null);
                if (key instanceof PrivateKey) {
                    // An existing key that fails verifyKeyAccess is thrown away. key is set to
                    // null so the generation branch runs, keyStored records the deletion and the
                    // entry is removed. deleteKeyEntry does not rethrow, so generation still
                    // follows.
                    if (!verifyKeyAccess((PrivateKey) key, StringDecoder.decode("", (char) (CipherSeed.seed() ^ 0x541668f8), (char) (CipherSalt.salt() ^ 0x3bbfd95)))) {
                        char first = (char) (CipherShift.shift() ^ 0xa286f785);
                        char second = (char) (CipherSeed.seed() ^ 0x54166848);
                        char third = (char) (CipherOffset.offset() ^ 0x4acfdb7c);
                        if ((guardState + guardStep) * guardState % guardModulus != 0) {
                            guardState = 23;
                            guardTarget = 69;
                        }
                        TagUtils.Logger.wtf(logTag, StringDecoder.decodeWithKeys("", first, second, third));
                        key = null;
                        keyStored = true;
                        deleteKeyEntry(keyStore);
                    }
                }

                if (key instanceof PrivateKey) {
                    TagUtils.Logger.debug(logTag, StringDecoder.decode("", (char) (CipherShift.shift() ^ 0xa286f775), (char) (CipherSeed.seed() ^ 0x541668b1)));

                    PrivateKey privateKey = (PrivateKey) key;
                    // An existing key that fails isKeyUsable is not replaced. The class is marked
                    // unusable from then on and false is returned.
                    if (!isKeyUsable(privateKey, StringDecoder.decode("", (char) (CipherOffset.offset() ^ 0x4acfdb15), (char) (CipherSalt.salt() ^ 0x3bbfd93)))) {
                        TagUtils.Logger.debug(logTag, StringDecoder.decode("", (char) (CipherOffset.offset() ^ 0x4acfdbb7), (char) (0x541668b2 ^ CipherSeed.seed())));
                        keyUnusable = true;
                        return false;
                    }

                    // Grab the pre-existing public key and private key
                    publicKey = keyStore.getCertificate(StringDecoder.decodeWithKeys("", ((char) (CipherSalt.salt() ^ 0x3bbfd9e)), ((char) (CipherSeed.seed() ^ 0x5416680a)), ((char) (CipherSalt.salt() ^ 0x3bbfd97)))).getPublicKey();
                    // The class name is needed here because the local privateKey declared above
                    // hides the static field.
                    KeyStoreHelper.privateKey = privateKey;
                } else {
                    TagUtils.Logger.debug(logTag, StringDecoder.decodeWithKeys("", ((char) (CipherSalt.salt() ^ 0x3bbfdb1)), ((char) (CipherOffset.offset() ^ 0x4acfdb16)), ((char) (CipherOffset.offset() ^ 0x4acfdb7c))));
                    int algorithmMask = CipherShift.shift() ^ 0xa286f790;
                    if ((guardStep + guardState) * guardState % guardModulus != guardTarget) {
                        guardState = guardSeed();
                        guardTarget = 67;
                    }

                    // Generate key pair
                    KeyPair keyPair = generateKeyPair(
                            StringDecoder.decode("", (char) algorithmMask, (char) (0x3bbfd95 ^ CipherSalt.salt())),
                            context,
                            StringDecoder.decodeWithKeys("", ((char) (CipherShift.shift() ^ 0xa286f71b)), ((char) (CipherSeed.seed() ^ 0x54166842)), ((char) (0xa286f7d1 ^ CipherShift.shift()))),
                            StringDecoder.decodeWithKeys("", ((char) (CipherSalt.salt() ^ 0x3bbfdae)), ((char) (CipherSalt.salt() ^ 0x3bbfd57)), ((char) (0x3bbfd93 ^ CipherSalt.salt())))
                    );
                    if ((keyPair == null) || !isKeyUsable(keyPair.getPrivate(), StringDecoder.decodeWithKeys("", ((char) (CipherShift.shift() ^ 0xa286f716)), ((char) (CipherShift.shift() ^ 0xa286f74d)), ((char) (CipherShift.shift() ^ 0xa286f7d5))))) {
                        TagUtils.Logger.debug(logTag, StringDecoder.decode("", (char) (CipherShift.shift() ^ 0xa286f79f), (char) (CipherOffset.offset() ^ 0x4acfdb74)));
                        keyPair = generateKeyPair(
                                StringDecoder.decode("", (char) (CipherSeed.seed() ^ 0x54166876), (char) (CipherShift.shift() ^ 0xa286f7d0)),
                                context,
                                StringDecoder.decodeWithKeys("", ((char) (CipherShift.shift() ^ 0xa286f778)), ((char) (CipherSalt.salt() ^ 0x3bbfd86)), ((char) (CipherSeed.seed() ^ 0x541668b3))),
                                StringDecoder.decodeWithKeys("", ((char) (CipherOffset.offset() ^ 0x4acfdba2)), ((char) (CipherOffset.offset() ^ 0x4acfdb75)), ((char) (CipherSeed.seed() ^ 0x541668b0)))
                        );
                        if ((keyPair == null) || !isKeyUsable(keyPair.getPrivate(), StringDecoder.decodeWithKeys("", ((char) (CipherSeed.seed() ^ 0x541668c3)), ((char) (CipherShift.shift() ^ 0xa286f7ce)), ((char) (CipherSeed.seed() ^ 0x541668b0))))) {
                            TagUtils.Logger.debug(logTag, StringDecoder.decode("", (char) (CipherOffset.offset() ^ 0x4acfdb7e), (char) (CipherSalt.salt() ^ 0x3bbfd92)));

                            keyUnusable = true;
                            return false;
                        }
                    }

                    // Here privateKey is the static field, since the local of the same name exists
                    // only in the other branch.
                    privateKey = keyPair.getPrivate();
                    publicKey = keyPair.getPublic();
                }

                if (privateKey == null) {
                    return false;
                }

                // Get the time the key was created
                keyCreationTime = keyStore.getCreationDate(StringDecoder.decode("", (char) (CipherOffset.offset() ^ 0x4acfdb1c), (char) (CipherSeed.seed() ^ 0x541668b7))).getTime();

                // Determine the proper signature algorithm
                String algorithmPrefix = StringDecoder.decode("", (char) (CipherSalt.salt() ^ 0x3bbfdf6), (char) (CipherSeed.seed() ^ 0x541668b7));
                int keyTypeMask = CipherSalt.salt() ^ 0x3bbfd46;
                if ((guardStep + guardState) * guardState % guardModulus != guardTarget) {
                    guardState = 57;
                    guardTarget = guardSeed();
                }
                signatureAlgorithm = algorithmPrefix.concat(StringDecoder.decode("", ((char) keyTypeMask), ((char) (0x541668b2 ^ CipherSeed.seed()))).equalsIgnoreCase(privateKey.getAlgorithm()) ? StringDecoder.decode("", (char) (CipherSeed.seed() ^ 0x5416686e), (char) (CipherShift.shift() ^ 0xa286f7d3)) : privateKey.getAlgorithm())
                        .toLowerCase(Locale.US);

                return true;
            } catch (IOException | CertificateException e) {
                TagUtils.warn(logTag, StringDecoder.decodeWithKeys("", ((char) (CipherSeed.seed() ^ 0x541668ee)), ((char) (CipherSeed.seed() ^ 0x5416685d)), ((char) (CipherShift.shift() ^ 0xa286f7d5))), e.toString());
            } catch (NoSuchAlgorithmException | KeyStoreException e) {
                TagUtils.warn(logTag, StringDecoder.decode("", ((char) (CipherShift.shift() ^ 0xa286f7d6)), (char) (CipherSalt.salt() ^ 0x3bbfd97)), e.toString());
            } catch (UnrecoverableEntryException e) {
                TagUtils.warn(logTag, StringDecoder.decode("", (char) (CipherShift.shift() ^ 0xa286f716), ((char) (CipherOffset.offset() ^ 0x4acfdb7a))), e.toString());
            } catch (Throwable th) {
                TagUtils.error(logTag, StringDecoder.decodeWithKeys("", ((char) (CipherOffset.offset() ^ 0x4acfdb7a)), ((char) (CipherSeed.seed() ^ 0x5416685e)), ((char) (CipherSalt.salt() ^ 0x3bbfd90))), th.toString());
            }
        }

        return false;
    }

    /**
     * Removes the entry under a decoded alias and ignores a null key store. On KeyStoreException,
     * control passes through the nested handlers, resets guardState to guardSeed(), logs the
     * exception at fatal level and returns, so the caller continues without an exception.
     */
    private static void deleteKeyEntry(KeyStore keyStore) {
        if (keyStore != null) {
            try {
                keyStore.deleteEntry(StringDecoder.decode("", (char) (CipherSeed.seed() ^ 0x541668d4), (char) (CipherShift.shift() ^ 0xa286f7d8)));
            } catch (KeyStoreException e) {
                while (true) {
                    // Each allocation and division below always throws, so control ends at the log call
                    try {
                        int[] probe = new int[-1];
                    } catch (Exception e2) {
                        guardState = 96;
                        try {
                            while (true) {
                                int[] probe = new int[-1];
                            }
                        } catch (Exception e3) {
                            guardState = guardSeed();
                            int quotient = 1;
                            try {
                                while (true) {
                                    quotient /= 0;
                                }
                            } catch (Exception e4) {
                                guardState = guardSeed();
                                TagUtils.Logger.fatal(logTag, StringDecoder.decodeWithKeys("", (char) (CipherSalt.salt() ^ 0x3bbfd0a), (char) (CipherOffset.offset() ^ 0x4acfdb47), (char) (CipherShift.shift() ^ 0xa286f7d6)), e.toString());
                                return;
                            }
                        }
                    }
                    if ((guardStep + guardState) * guardState % guardModulus != guardTarget) {
                        guardState = 88;
                        guardTarget = guardSeed();
                    }
                }
            }
        }
    }

    /**
     * Returns the raw signature bytes, or null when Clock.Features.isCryptoReady() is false, when
     * no private-key entry is found, or on any exception. The data is turned into bytes with the
     * platform default charset.
     */
    private static byte[] signData(String signatureData) {
        try {
            if (!Clock.Features.isCryptoReady()) {
                TagUtils.Logger.debug(logTag, StringDecoder.decode("", (char) (CipherSeed.seed() ^ 0x541668c4), (char) (CipherOffset.offset() ^ 0x4acfdb7e)));
                return null;
            } else if (privateKey == null) {
                // With no cached key, the private key entry is read straight from the key store. A
                // missing alias gives a null entry, which fails the PrivateKeyEntry test below
                // just as an entry of another kind does, and null is returned.
                KeyStore keyStore = KeyStore.getInstance(StringDecoder.decodeWithKeys("", ((char) (CipherOffset.offset() ^ 0x4acfdbea)), ((char) (CipherSalt.salt() ^ 0x3bbfd6b)), ((char) (CipherSeed.seed() ^ 0x541668b4))));
                keyStore.load(null);

                char first = (char) (CipherSeed.seed() ^ 0x541668e8);
                char second = (char) (CipherSalt.salt() ^ 0x3bbfdde);
                int thirdMask = CipherSeed.seed();
                int seed = guardSeed();
                if ((seed + guardStep) * seed % guardModulus != 0) {
                    if (ExpressionHelpers.combine(guardState, guardStep, guardState, guardModulus) != guardTarget) {
                        guardState = 23;
                        guardTarget = 90;
                    }
                    guardState = 63;
                    guardTarget = guardSeed();
                }

                KeyStore.Entry entry = keyStore.getEntry(StringDecoder.decodeWithKeys("", first, second, ((char) (thirdMask ^ 0x541668b3))), null);
                if (!(entry instanceof KeyStore.PrivateKeyEntry)) return null;

                // The loaded key is cached in the static field, so later calls skip this lookup.
                privateKey = ((KeyStore.PrivateKeyEntry) entry).getPrivateKey();
            }

            // The Signature algorithm is chosen here by comparing the key's algorithm with a
            // decoded name, ignoring case. It does not depend on the signatureAlgorithm field,
            // which is only part of the signed text.
            String algorithm = StringDecoder.decodeWithKeys("", ((char) (CipherShift.shift() ^ 0xa286f7bc)), ((char) (CipherSeed.seed() ^ 0x54166877)), ((char) (CipherShift.shift() ^ 0xa286f7d2))).equalsIgnoreCase(privateKey.getAlgorithm())
                    ? StringDecoder.decode("", (char) (CipherSeed.seed() ^ 0x54166871), (char) (CipherShift.shift() ^ 0xa286f7d3))
                    : StringDecoder.decodeWithKeys("", ((char) (CipherOffset.offset() ^ 0x4acfdb63)), ((char) (CipherSalt.salt() ^ 0x3bbfdc6)), ((char) (CipherSalt.salt() ^ 0x3bbfd92)));

            // initSign must come before update; sign then returns the finished signature for the
            // key and data given.
            Signature signature = Signature.getInstance(algorithm);
            signature.initSign(privateKey);
            signature.update(signatureData.getBytes());

            return signature.sign();
        } catch (NoSuchAlgorithmException | SignatureException | InvalidKeyException | CertificateException | KeyStoreException | IOException | UnrecoverableEntryException e) {
            TagUtils.warn(logTag, StringDecoder.decode("", ((char) (CipherOffset.offset() ^ 0x4acfdb1b)), ((char) (CipherSalt.salt() ^ 0x3bbfd9d))), e.toString());
        } catch (Throwable th) {
            TagUtils.error(logTag, StringDecoder.decodeWithKeys("", ((char) (CipherOffset.offset() ^ 0x4acfdbff)), ((char) (CipherSeed.seed() ^ 0x541668eb)), ((char) (0x541668b3 ^ CipherSeed.seed()))), th.toString());
        }

        return null;
    }

    /**
     * Returns null when KeyChain reports the algorithm unsupported, on any exception, or, on
     * devices where Clock.Features.isHardwareBacked() is false, when the API level is at or above
     * Clock.SdkInfo.Threshold.apiLimit or Clock.Features.isSupported() is false. When
     * isHardwareBacked() is true, the whole job goes to KeyPairHelper.generateKeyPair.
     */
    public static KeyPair generateKeyPair(String algorithm, Context context, String providerName, String aliasName) {
        // Check to see if key algorithm is supported by device
        if (!KeyChain.isKeyAlgorithmSupported(algorithm)) return null;

        try {
            KeyPairGeneratorSpec.Builder builder;

            if (Clock.Features.isHardwareBacked()) {
                return KeyPairHelper.generateKeyPair(algorithm, providerName, aliasName);
            } else if ((Clock.SdkInfo.Device.apiLevel >= Clock.SdkInfo.Threshold.apiLimit) || !Clock.Features.isSupported()) {
                return null;
            }

            // The certificate is valid from now until 99 years later; for example, a key made in
            // year N expires on the same day of year N + 99.
            Calendar notBeforeCal = Calendar.getInstance();
            Calendar notAfterCal = Calendar.getInstance();
            notAfterCal.add(Calendar.YEAR, 99);

            // KeyPairGeneratorSpec ties the generated pair to aliasName and gives it a self-signed
            // certificate with the decoded subject, serial number 10 and the validity dates above.
            builder = new KeyPairGeneratorSpec.Builder(context)
                    .setAlias(aliasName)
                    .setSubject(new X500Principal(StringDecoder.decodeWithKeys("", (char) (CipherShift.shift() ^ 0xa286f77e), (char) (CipherShift.shift() ^ 0xa286f77d), (char) (CipherOffset.offset() ^ 0x4acfdb7d))))
                    .setSerialNumber(BigInteger.TEN)
                    .setStartDate(notBeforeCal.getTime())
                    .setEndDate(notAfterCal.getTime());

            if ((guardStep + guardState) * guardState % guardModulus != 0) {
                guardState = guardSeed();
                guardTarget = 27;
            }

            // The spec's key type and the generator's algorithm are the same string, and
            // providerName selects the provider that creates and stores the pair.
            builder.setKeyType(algorithm);
            KeyPairGenerator generator = KeyPairGenerator.getInstance(algorithm, providerName);
            generator.initialize(builder.build());
            return generator.generateKeyPair();
        } catch (InvalidAlgorithmParameterException | NoSuchProviderException e) {
            TagUtils.warn(logTag, StringDecoder.decodeWithKeys("", ((char) (CipherSeed.seed() ^ 0x541668ea)), ((char) (CipherSalt.salt() ^ 0x3bbfdcc)), ((char) (CipherSalt.salt() ^ 0x3bbfd93))), e.toString());
        } catch (NoSuchAlgorithmException e) {
            char first = (char) (CipherShift.shift() ^ 0xa286f748);
            char second = (char) (CipherSalt.salt() ^ 0x3bbfd9a);
            int thirdChar = CipherSalt.salt() ^ 0x3bbfd94;
            if ((guardStep + guardState) * guardState % guardModulus != 0) {
                guardState = guardSeed();
                guardTarget = guardSeed();
            }
            TagUtils.Logger.critical(logTag, StringDecoder.decodeWithKeys("", first, second, ((char) thirdChar)), e.toString());
        } catch (Throwable th) {
            TagUtils.error(logTag, StringDecoder.decode("", (char) (CipherSeed.seed() ^ 0x541668d5), (char) (CipherShift.shift() ^ 0xa286f7d6)), th.toString());
        }

        return null;
    }

    /**
     * A null key gives false. When Clock.Features.isHardwareBacked() is true,
     * KeyPairHelper.isSecureHardwareKey decides with secondFactor. Below the API limit, with
     * Clock.Features.isSupported() true, KeyChain.isBoundKeyAlgorithm decides whether keys of that
     * algorithm are bound to the device. In every other case, and on any exception, the result is
     * false.
     */
    public static boolean isKeyUsable(PrivateKey key, String secondFactor) {
        try {
            if (key == null) return false;

            if (Clock.Features.isHardwareBacked()) {
                return KeyPairHelper.isSecureHardwareKey(key, secondFactor);
            } else if ((Clock.SdkInfo.Device.apiLevel < Clock.SdkInfo.Threshold.apiLimit) && (Clock.Features.isSupported())) {
                return KeyChain.isBoundKeyAlgorithm(key.getAlgorithm());
            }
        } catch (Throwable th) {
            if ((guardOne() + guardState) * guardState % guardModulus != guardTarget) {
                guardState = guardSeed();
                guardTarget = 98;
            }
            char first = (char) (CipherOffset.offset() ^ 0x4acfdb74);
            char second = (char) (CipherShift.shift() ^ 0xa286f7a7);
            char third = (char) (CipherSalt.salt() ^ 0x3bbfd94);
            int seed = guardSeed();
            if ((guardOne() + seed) * seed % guardModulus != 0) {
                guardState = 17;
                guardTarget = 78;
            }
            TagUtils.error(logTag, StringDecoder.decodeWithKeys("", first, second, third), th.toString());
        }

        return false;
    }

    /**
     * Always returns a HardwareKeyInfo. On failure only error is set, for a null context, a null
     * or empty profileVersion, a failed initKeyPair, missing key state, or a failed signature. On
     * success error is null and the signature fields are filled. The inputs are checked first, so
     * initKeyPair never runs with a null context.
     */
    public static HardwareKeyInfo buildProfile(String profileVersion, ProfileContext context, String timestamp) {
        HardwareKeyInfo info = new HardwareKeyInfo();

        if ((context == null) || EncodingUtils.isNullOrEmpty(profileVersion)) info.error = StringDecoder.decode("", (char) (CipherShift.shift() ^ 0xa286f7cf), (char) (CipherSeed.seed() ^ 0x541668b5));
        else if (keyUnusable || !initKeyPair(context.context)) {
            TagUtils.Logger.debug(logTag, StringDecoder.decode("", ((char) (CipherSalt.salt() ^ 0x3bbfd89)), ((char) (CipherShift.shift() ^ 0xa286f7d1))));
            info.error = StringDecoder.decode("", ((char) (CipherSalt.salt() ^ 0x3bbfdd7)), ((char) (CipherSalt.salt() ^ 0x3bbfd95)));
        } else if ((privateKey == null) || (publicKey == null) || (signatureAlgorithm == null)) {
            TagUtils.Logger.debug(logTag, StringDecoder.decode("", ((char) (CipherShift.shift() ^ 0xa286f774)), ((char) (CipherShift.shift() ^ 0xa286f7d0))));
            info.error = StringDecoder.decode("", (char) (CipherSeed.seed() ^ 0x5416688e), (char) (CipherSalt.salt() ^ 0x3bbfd94));
        } else {
            // Random nonce
            String randomString = EncodingUtils.randomString(10);

            // Signed data: nonce, profile version, key creation time, algorithm and timestamp
            String signatureData = randomString.concat(profileVersion).concat(String.valueOf(keyCreationTime)).concat(signatureAlgorithm).concat(timestamp);

            // Generate the signature
            byte[] signatureBytes = signData(signatureData);
            if (signatureBytes != null) {
                String signature = EncodingUtils.toBase64(signatureBytes);
                // The debug log holds the full signed text followed by its Base64 signature.
                TagUtils.Logger.debug(logTag, (StringDecoder.decode("", ((char) (CipherOffset.offset() ^ 0x4acfdb63)), ((char) (CipherSalt.salt() ^ 0x3bbfd93))) + signatureData + StringDecoder.decode("", ((char) (CipherOffset.offset() ^ 0x4acfdbe9)), ((char) (CipherSeed.seed() ^ 0x541668b7))) + signature));

                info.signature = signature;
                // The nonce, creation time and algorithm are returned hex-encoded, while the
                // signature and the public key's encoded form are Base64. The nonce is the same
                // randomString that was signed.
                info.nonce = EncodingUtils.toHex(randomString);
                info.timestamp = EncodingUtils.toHex(String.valueOf(keyCreationTime));
                info.algorithm = EncodingUtils.toHex(signatureAlgorithm);
                info.publicKeyEncoded = EncodingUtils.toBase64(publicKey.getEncoded());
                String extra;
                // A decoded marker goes into extra only after an earlier key was deleted in
                // initKeyPair; otherwise extra is empty.
                if (keyStored) {
                    int firstMask = CipherShift.shift();
                    if ((guardStep + guardState) * guardState % guardModulus != guardTarget) {
                        guardState = 67;
                        guardTarget = guardSeed();
                    }
                    extra = StringDecoder.decodeWithKeys("", ((char) (firstMask ^ 0xa286f77b)), ((char) (CipherShift.shift() ^ 0xa286f72e)), ((char) (CipherOffset.offset() ^ 0x4acfdb79)));
                } else {
                    extra = "";
                }
                info.extra = extra;
                // error is cleared to mark success.
                info.error = null;
            } else {
                // A null result from signData means signing failed, so only error is set.
                info.error = StringDecoder.decode("", (char) (CipherSeed.seed() ^ 0x541668a4), (char) (CipherShift.shift() ^ 0xa286f7d3));
                if ((guardStep + guardState) * guardState % guardModulus != guardTarget) {
                    guardState = guardSeed();
                    guardTarget = 60;
                }
            }
        }

        return info;
    }

    /**
     * Returns 1, the same value as guardStep, so checks that use it give the same results as
     * checks that use guardStep.
     */
    public static int guardOne() {
        return 1;
    }

    /**
     * Returns 46. A guardState of 46 still gives (1 + 46) * 46 = 2162, an even number, so the
     * remainder mod 2 stays 0.
     */
    public static int guardSeed() {
        return 46;
    }
}
