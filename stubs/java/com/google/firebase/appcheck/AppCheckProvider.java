// Stand-in (stubs/) for Firebase App Check's AppCheckProvider (firebase-appcheck is not served).
package com.google.firebase.appcheck;

import com.google.android.gms.tasks.Task;

public interface AppCheckProvider {
    Task<AppCheckToken> getToken();
}
