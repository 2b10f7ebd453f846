/*
 * Checked exception with no fields or custom constructors, so callers must catch or declare it.
 */
package com.raltevo.android.vhbuildertools.model;

public final class LookupException extends Exception {
}
