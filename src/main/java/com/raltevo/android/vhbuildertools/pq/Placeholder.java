/*
 * Empty class declaring no fields or methods beyond the implicit default constructor.
 */
package com.raltevo.android.vhbuildertools.pq;

public class Placeholder {
}
