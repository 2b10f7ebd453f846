/*
 * Declares an empty abstract base type with no members or behavior.
 */
package com.raltevo.android.vhbuildertools.measurement2;

public abstract class BaseExpression {}
