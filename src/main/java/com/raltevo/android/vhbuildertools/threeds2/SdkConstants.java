/*
 * Fixed values shared as public static fields: supported version strings, one- and two-character
 * code arrays, an identifier and a version string.
 */
package com.raltevo.android.vhbuildertools.threeds2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SdkConstants {
    /**
     * Arrays.asList returns a fixed-size list, so add or remove throws
     * UnsupportedOperationException.
     */
    public static final List SUPPORTED_VERSIONS = Arrays.asList("2.1.0", "2.2.0");
    public static final char[] YES_CHARS = "Y".toCharArray();
    public static final char[] YES_CHARS_ALT = "Y".toCharArray();
    public static final char[] NO_CHARS = "N".toCharArray();
    public static final char[] EMPTY_CHARS = new char[0];
    public static final char[] CODE_01 = "01".toCharArray();
    public static final char[] CODE_06 = "06".toCharArray();
    /**
     * SDK_ID is joined from three literals once, at class initialization.
     */
    public static final String SDK_ID = "3DS_LOA".concat("_SDK_CACC_020100_" + "00063");
    public static final String SDK_VERSION = "2.2.7-5";

    static {
        new ArrayList<>();
        if (15 % 2 == 0) {
            throw null;
        }
    }
}
