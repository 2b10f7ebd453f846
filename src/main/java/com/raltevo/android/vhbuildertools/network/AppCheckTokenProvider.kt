package com.raltevo.android.vhbuildertools.network

import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.AppCheckProviderFactory
import com.google.firebase.appcheck.FirebaseAppCheck

/**
 * The FirebaseAppCheck of the given app with the factory installed (AppCheckProvider).
 */
object AppCheckTokenProvider {
    @JvmStatic
    fun getAppCheckToken(firebaseApp: FirebaseApp, appCheckProviderFactory: AppCheckProviderFactory): FirebaseAppCheck =
        AppCheckProvider.provideFirebaseAppCheck(firebaseApp, appCheckProviderFactory)
}
