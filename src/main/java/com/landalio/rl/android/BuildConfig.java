package com.landalio.rl.android;

import com.landalio.rl.KeyProvider;
import com.landalio.rl.MaskProvider;
import com.landalio.rl.SeedProvider;
import com.landalio.rl.StringDecoder;

public final class BuildConfig {
    public static final int BUILD_ID = 5;
    public static final boolean BUILT_AS_MODULE = true;
    public static final boolean DEBUG = false;
    public static int increment;
    public static int modulus;
    public static int seed;
    public static int expected;
    public static final String LIBRARY_PACKAGE_NAME;
    public static final String BUILD_TYPE;
    public static final String FULL_VERSION_NAME;
    public static final String THIRDPARTY_CUSTOMER;
    public static final String VERSION_NAME;

    static {
        BuildConfig.seed = 92;
        increment = 1;
        modulus = 2;
        int current = BuildConfig.seed;
        // Resets the static counters when the check does not hold
        if ((increment + current) * current % modulus != expected) {
            BuildConfig.seed = 47;
            expected = getSetter();
        }
        LIBRARY_PACKAGE_NAME = StringDecoder.decode("",
                (char) (SeedProvider.seed() ^ 0xfdd1c778), (char) (KeyProvider.key() ^ 0xb9c5972f));
        BUILD_TYPE = StringDecoder.decode("", (char) (KeyProvider.key() ^ 0xb9c597cd),
                (char) (MaskProvider.mask() ^ 0xaf6ac8be));
        FULL_VERSION_NAME = StringDecoder.decodeExtended("",
                (char) (MaskProvider.mask() ^ 0xaf6ac804), (char) (MaskProvider.mask() ^ 0xaf6ac84c),
                (char) (MaskProvider.mask() ^ 0xaf6ac8bd));
        THIRDPARTY_CUSTOMER = StringDecoder.decode("", (char) (SeedProvider.seed() ^ 0xfdd1c7b2),
                (char) (SeedProvider.seed() ^ 0xfdd1c7b6));
        VERSION_NAME = StringDecoder.decode("", (char) (KeyProvider.key() ^ 0xb9c597eb),
                (char) (KeyProvider.key() ^ 0xb9c59725));
    }

    public static int getSetter() {
        return 61;
    }
}
