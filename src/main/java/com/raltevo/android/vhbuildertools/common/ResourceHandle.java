/*
 * Adds nothing to Closeable; an implementer needs only a close method.
 */
package com.raltevo.android.vhbuildertools.common;

import java.io.Closeable;

public interface ResourceHandle extends Closeable {
}
