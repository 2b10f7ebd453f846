// Stand-in (stubs/) for Firebase App Check's AppCheckProviderFactory (firebase-appcheck is not
// served). Only the members the app calls.
package com.google.firebase.appcheck;

import com.google.firebase.FirebaseApp;

public interface AppCheckProviderFactory {
    AppCheckProvider create(FirebaseApp firebaseApp);
}
