/*
 * Declares the single flush-completion callback as a binder IInterface.
 */
package com.raltevo.android.vhbuildertools.location;

import android.os.IInterface;

public interface LocationCallback2 extends IInterface {
    void onFlushComplete();
}
