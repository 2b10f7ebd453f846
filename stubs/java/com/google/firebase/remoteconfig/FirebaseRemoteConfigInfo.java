// Stand-in for Firebase Remote Config's fetch info (firebase-config is not served).
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigInfo {
    int LAST_FETCH_STATUS_SUCCESS = -1;
    int LAST_FETCH_STATUS_NO_FETCH_YET = 0;
    int LAST_FETCH_STATUS_FAILURE = 1;
    int LAST_FETCH_STATUS_THROTTLED = 2;

    int getLastFetchStatus();
}
