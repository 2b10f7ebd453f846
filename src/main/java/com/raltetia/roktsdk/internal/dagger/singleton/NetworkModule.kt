/*
 * Hands creation of the RoktAPI to NetworkModuleBuilder, passing the client and base URL through
 * unchanged.
 */
package com.raltetia.roktsdk.internal.dagger.singleton

import com.raltevo.android.vhbuildertools.j00.g0
import com.raltetia.roktsdk.internal.api.RoktAPI

internal class NetworkModule {

    fun provideRoktApi(
        okHttpClient: g0,
        baseUrl: String
    ): RoktAPI {
        return NetworkModuleBuilder.createRoktApi(okHttpClient, baseUrl)
    }
}
