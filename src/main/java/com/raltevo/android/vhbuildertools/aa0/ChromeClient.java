/*
 * WebChromeClient subclass that overrides nothing, so every default behaviour stays.
 */
package com.raltevo.android.vhbuildertools.aa0;

import android.webkit.WebChromeClient;

public final class ChromeClient extends WebChromeClient {
}
