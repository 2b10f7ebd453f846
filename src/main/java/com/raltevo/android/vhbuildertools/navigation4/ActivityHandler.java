/*
 * Single-method callback that receives an Activity together with its ActivityResult.
 */
package com.raltevo.android.vhbuildertools.navigation4;

import android.app.Activity;

public interface ActivityHandler {
    void handle(Activity activity, ActivityResult activityResult);
}
