package com.raltevo.android.vhbuildertools.loyalty2;

/**
 * Implemented by the generated component of {@link HiltBaseFragment}.
 */
public interface ComponentHolder {
}
