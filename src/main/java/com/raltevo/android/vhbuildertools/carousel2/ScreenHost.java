/*
 * Empty marker interface that HiltBaseFragment casts its generated component to.
 */
package com.raltevo.android.vhbuildertools.carousel2;

public interface ScreenHost {
}
