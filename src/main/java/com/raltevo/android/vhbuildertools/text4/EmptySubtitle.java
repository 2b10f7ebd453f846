/*
 * Subtitle implementation with no fields or methods of its own.
 */
package com.raltevo.android.vhbuildertools.text4;

public final class EmptySubtitle implements Subtitle {
}
