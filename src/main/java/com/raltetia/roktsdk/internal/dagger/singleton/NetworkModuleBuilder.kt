/*
 * Builds a RoktAPI from a client and base URL. Both go into an l0 builder, one entry is added to
 * each of its d and c lists (c's entry wraps a new Gson), and the built object creates the
 * RoktAPI.
 */
package com.raltetia.roktsdk.internal.dagger.singleton

import com.raltevo.android.vhbuildertools.j00.g0
import com.raltevo.android.vhbuildertools.s10.l0
import com.raltevo.android.vhbuildertools.t10.g
import com.raltevo.android.vhbuildertools.gson.a
import com.google.gson.Gson
import com.raltetia.roktsdk.internal.api.RoktAPI
import java.util.Objects

internal object NetworkModuleBuilder {

    internal fun createRoktApi(
        okHttpClient: g0,
        baseUrl: String
    ): RoktAPI {
        val builder = l0.a()
        builder.a(baseUrl)
        // A null client fails here with "client == null" before it is assigned to the builder.
        Objects.requireNonNull(okHttpClient, "client == null")
        builder.a = okHttpClient
        builder.d.add(g.b())
        builder.c.add(a.c(Gson()))
        return builder.b()
            .b(RoktAPI::class.java)

    }
}
