package com.raltevo.android.vhbuildertools.feedback;

import com.zalbetia.digital.mobilesdk.n;

/**
 * Result of a feedback SDK call that carries no value: success, or the SDK error.
 */
public interface ResultCallback2 {
    void onSuccess();

    void onError(n error);
}
