/*
 * Defines two integer mode constants and a getter reporting an implementation's mode.
 */
package com.soltefen.mobile.fragment;

public interface FragmentMode {

    int MODE_NONE = 0;

    int MODE_ACTIVE = 1;


    int getMode();
}
