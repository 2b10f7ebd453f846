/*
 * Two-method launch contract. bindConsumer takes a Consumer, and launch takes an Activity, an
 * ActivityResultRequest and a ConsumerAdapter.
 */
package com.raltevo.android.vhbuildertools.navigation4;

import android.app.Activity;

import androidx.core.util.Consumer;

import com.raltevo.android.vhbuildertools.fragments.ConsumerAdapter;
import com.raltevo.android.vhbuildertools.requests.ActivityResultRequest;

public interface Launcher {
    void bindConsumer(Consumer consumer);

    void launch(Activity activity, ActivityResultRequest request, ConsumerAdapter consumerAdapter);
}
