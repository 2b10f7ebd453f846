/*
 * Implements the empty AppCheck interface and adds no state or behavior.
 */
package com.raltevo.android.vhbuildertools.hm;

public class DefaultAppCheck implements AppCheck {
}
