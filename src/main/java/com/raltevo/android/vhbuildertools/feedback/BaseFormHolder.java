/*
 * Empty abstract type with no members, usable only as a common supertype.
 */
package com.raltevo.android.vhbuildertools.feedback;

public abstract class BaseFormHolder {
}
