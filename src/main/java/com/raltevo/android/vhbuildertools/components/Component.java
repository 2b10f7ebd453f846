/*
 * Empty abstract root of the component hierarchy, declaring no state or methods.
 */
package com.raltevo.android.vhbuildertools.components;

public abstract class Component {
}
