/*
 * Joins Encodable and ObjectInitializer into a single interface type.
 */
package com.raltevo.android.vhbuildertools.threeds;

public interface InitializableEncodable extends Encodable, ObjectInitializer {
}
