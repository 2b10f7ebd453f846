/*
 * Supplies the Moshi adapter that turns a List of FacebookProduct into JSON, as a Dagger factory.
 * On each call, get() takes the Moshi instance from the provider and casts it, so the provider
 * must yield a Moshi.
 */
package com.raltevo.android.vhbuildertools.defaults3

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import uk.co.ralvavio.nbrownapp.core.facebook.FacebookProduct

class FacebookProductAdapterProvider(
    val moshiProvider: javax.inject.Provider<*>
) : dagger.internal.Factory<JsonAdapter<List<FacebookProduct>>> {

    override fun get(): JsonAdapter<List<FacebookProduct>> {
        return createFacebookProductAdapter(moshiProvider.get() as Moshi)
    }

    companion object {
        @JvmStatic
        fun createFacebookProductAdapter(moshi: Moshi): JsonAdapter<List<FacebookProduct>> {
            return moshi.adapter(
                Types.newParameterizedType(List::class.java, FacebookProduct::class.java)
            )
        }
    }
}
