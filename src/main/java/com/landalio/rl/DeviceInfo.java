package com.landalio.rl;

import android.os.Build;

public class DeviceInfo {

    public static int checkModulus = 2;
    public static int checkBase;
    public static final String HEADER_ARRAY_KEY;
    public static final String HEADER_OS_STRING;
    public static final String VERSION_OBJECT_MODEL_KEY;
    public static final String VERSION_OBJECT_VERSION_KEY;
    public static final String VERSION_OBJECT_USERAGENT_KEY;
    public static int checkCounter;
    public static int checkExpected;
    public static final String VERSION_OBJECT_EMULATION_KEY;
    public static final String VERSION_OBJECT_ROOT_KEY;
    public static final String MODEL_STRING;

    static {
        DeviceInfo.checkCounter = 12;
        checkBase = 1;
        HEADER_ARRAY_KEY = StringDecoder.decodeTwoKeyLookup("", (char)(RandomGenerator.nextInt() ^ 0xb9c5971f), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4ddb));
        HEADER_OS_STRING = StringDecoder.decodeTwoKeyLookup("", (char)(RandomGenerator.nextInt() ^ 0xb9c59796), (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac8b8));
        VERSION_OBJECT_MODEL_KEY = StringDecoder.decodeTwoKeyLookup("", (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c775), (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b7));
        VERSION_OBJECT_VERSION_KEY = StringDecoder.decodeTwoKeyIntern("", (char)(RandomGenerator.nextInt() ^ 0xb9c5979e), (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac852), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4dd9));
        VERSION_OBJECT_USERAGENT_KEY = StringDecoder.decodeTwoKeyIntern("", (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c7ec), (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c7ef), (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac8bf));
        // Opaque check on the static counters
        int counter = DeviceInfo.checkCounter;
        if ((checkBase + counter) * counter % checkModulus != checkExpected) {
            DeviceInfo.checkCounter = 63;
            checkExpected = 20;
        }
        VERSION_OBJECT_EMULATION_KEY = StringDecoder.decodeTwoKeyLookup("", (char)(RandomGenerator.nextInt() ^ 0xb9c5971f), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4ddf));
        VERSION_OBJECT_ROOT_KEY = StringDecoder.decodeTwoKeyIntern("", (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac89c), (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac8b7), (char)(RandomGenerator.nextInt() ^ 0xb9c59723));
        MODEL_STRING = StringDecoder.decodeTwoKeyLookup("", (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4d65), (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b4)) + Build.VERSION.RELEASE + StringDecoder.decodeTwoKeyIntern("", (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4d2e), (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac870), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4dd8)) + Build.BRAND + StringDecoder.decodeTwoKeyLookup("", (char)(RandomGenerator.nextInt() ^ 0xb9c597f2), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4ddd)) + Build.DEVICE;
    }

    private DeviceInfo() {

    }

}
