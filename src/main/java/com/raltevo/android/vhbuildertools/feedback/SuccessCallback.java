/*
 * Callback interface with a single no-argument method for reporting success.
 */
package com.raltevo.android.vhbuildertools.feedback;

public interface SuccessCallback {
    void onSuccess();
}
