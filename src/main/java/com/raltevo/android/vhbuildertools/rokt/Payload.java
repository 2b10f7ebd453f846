/*
 * An empty type with no fields or behaviour, created by PayloadProvider.
 */
package com.raltevo.android.vhbuildertools.rokt;

public final class Payload {
}
