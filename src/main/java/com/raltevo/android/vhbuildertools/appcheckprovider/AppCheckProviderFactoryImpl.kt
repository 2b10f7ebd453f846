package com.raltevo.android.vhbuildertools.appcheckprovider

import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.AppCheckProvider
import com.google.firebase.appcheck.AppCheckProviderFactory
import com.google.firebase.appcheck.AppCheckToken

/**
 * The App Check provider factory the graph installs (DI id 12). Its provider hands out a local
 * token that the stand-in server accepts; no attestation service is called.
 */
class AppCheckProviderFactoryImpl : AppCheckProviderFactory {
    override fun create(firebaseApp: FirebaseApp): AppCheckProvider =
        AppCheckProvider {
            Tasks.forResult(object : AppCheckToken() {
                override fun getToken(): String = "stand-in-app-check"
                override fun getExpireTimeMillis(): Long = Long.MAX_VALUE
            })
        }
}
