/*
 * Empty marker interface that declares no members or behaviour.
 */
package com.raltevo.android.vhbuildertools.loyaltysignin;

public interface GeneratedComponent {
}
