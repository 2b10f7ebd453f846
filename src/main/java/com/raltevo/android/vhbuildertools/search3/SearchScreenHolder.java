package com.raltevo.android.vhbuildertools.search3;

/**
 * Implemented by the generated component of {@link BaseProductSearchFragment}.
 */
public interface SearchScreenHolder {
}
