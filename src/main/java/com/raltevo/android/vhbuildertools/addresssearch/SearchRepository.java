/*
 * Empty repository interface with no members for implementers to provide.
 */
package com.raltevo.android.vhbuildertools.addresssearch;

public interface SearchRepository {
}
