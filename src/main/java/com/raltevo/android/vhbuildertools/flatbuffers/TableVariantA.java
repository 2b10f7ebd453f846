/*
 * Table subclass with no members of its own; creating one runs Table's constructor, which installs
 * the shared instance.
 */
package com.raltevo.android.vhbuildertools.flatbuffers;

public final class TableVariantA extends Table {
}
