package com.raltevo.android.vhbuildertools.webclient;

/**
 * Marker the activity component implements so UrlWebViewActivity can be injected from it.
 */
public interface UrlWebViewActivity_GeneratedInjector {
}
