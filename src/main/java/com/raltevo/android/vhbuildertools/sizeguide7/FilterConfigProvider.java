package com.raltevo.android.vhbuildertools.sizeguide7;

/**
 * Declares no members beyond those inherited from FilterConfig.
 */
public interface FilterConfigProvider extends FilterConfig {
}
