/*
 * Member-less interface; BaseHiltFragment casts the generated component to it before casting to
 * FragmentComponent.
 */
package com.raltevo.android.vhbuildertools.plp;

public interface UiMarker {
}
