/*
 * Empty abstract type with no members, usable only as a superclass.
 */
package com.raltevo.android.vhbuildertools.base;

public abstract class Base {

}
