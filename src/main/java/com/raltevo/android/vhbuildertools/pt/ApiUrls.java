/*
 * Three base server URLs kept in one public array, indexed 0 to 2.
 */
package com.raltevo.android.vhbuildertools.pt;

public final class ApiUrls {

    public static final String[] baseUrls = {"https://mobile-api.raltetia.com", "https://mobile-api.stage.raltetia.com", "https://mobile-api-demo.raltetia.com"};
}
