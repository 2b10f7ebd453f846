/*
 * Empty interface that declares no methods and serves only as a type tag.
 */
package com.raltevo.android.vhbuildertools.common;

public interface Marker {
}
