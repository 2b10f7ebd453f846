/*
 * Abstract base type with no members, so subclasses inherit only the type.
 */
package com.raltevo.android.vhbuildertools.measurement3;

public abstract class BaseComponent {
}
