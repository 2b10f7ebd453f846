/*
 * Empty SharedHolder subclass; Table's constructor creates the one instance stored in
 * SharedHolder.instance.
 */
package com.raltevo.android.vhbuildertools.flatbuffers;

public final class SharedInstance extends SharedHolder {
}
