/*
 * Supplies the FirebaseAppCheck instance for the injected FirebaseApp, with the injected provider
 * factory installed on it. get resolves both dependencies from their providers and delegates to
 * the static provideFirebaseAppCheck.
 */
package com.raltevo.android.vhbuildertools.network

import com.google.firebase.appcheck.AppCheckProviderFactory
import com.google.firebase.appcheck.FirebaseAppCheck
import dagger.internal.Factory
import javax.inject.Provider
import com.google.firebase.FirebaseApp

internal class AppCheckProvider(
    private val firebaseAppProvider: Provider<FirebaseApp>,
    private val appCheckProviderFactoryProvider: Provider<AppCheckProviderFactory>,
) : Factory<FirebaseAppCheck> {

    override fun get(): FirebaseAppCheck = provideFirebaseAppCheck(
        firebaseApp = firebaseAppProvider.get(),
        appCheckProviderFactory = appCheckProviderFactoryProvider.get()
    )

    companion object {
        @JvmStatic
        fun provideFirebaseAppCheck(
            firebaseApp: FirebaseApp,
            appCheckProviderFactory: AppCheckProviderFactory,
        ): FirebaseAppCheck =
            FirebaseAppCheck.getInstance(firebaseApp).apply {
                // getInstance returns the App Check instance tied to this FirebaseApp, so
                // installing here replaces the provider factory for every user of that instance,
                // not just this caller.
                installAppCheckProviderFactory(appCheckProviderFactory)
            }
    }
}
