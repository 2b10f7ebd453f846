/*
 * Declares an empty final class with no members and no behaviour.
 */
package com.raltevo.android.vhbuildertools.placeholders;

public final class Placeholder {
}
