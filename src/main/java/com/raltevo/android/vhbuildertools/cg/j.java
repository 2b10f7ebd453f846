/*
 * Declares no members, so implementing it requires no methods.
 */
package com.raltevo.android.vhbuildertools.cg;

public interface j {
}
