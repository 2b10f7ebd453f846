/*
 * Interface with no members of its own.
 */
package com.raltevo.android.vhbuildertools.target;

public interface TargetListener {
}
