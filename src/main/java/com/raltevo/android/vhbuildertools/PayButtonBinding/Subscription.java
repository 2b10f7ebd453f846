/*
 * A closeable resource type that adds nothing beyond Closeable's close method.
 */
package com.raltevo.android.vhbuildertools.PayButtonBinding;

import java.io.Closeable;

public interface Subscription extends Closeable {
}
