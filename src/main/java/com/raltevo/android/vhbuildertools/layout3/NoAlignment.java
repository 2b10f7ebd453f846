/*
 * TransferCallbacks implementation with no members; ViewLayoutUtils.Unspecified holds a shared
 * instance.
 */
package com.raltevo.android.vhbuildertools.layout3;

import com.raltevo.android.vhbuildertools.transfer2.TransferCallbacks;

public final class NoAlignment implements TransferCallbacks {
}
