package com.raltevo.android.vhbuildertools.network

import com.squareup.moshi.Moshi
import uk.co.ralvavio.nbrownapp.core.network.adapters.ImageUrlMoshiAdapter

/**
 * The app-wide Moshi, as MoshiProvider builds it.
 */
object MoshiFactory {
    @JvmStatic
    fun provide(imageUrlMoshiAdapter: ImageUrlMoshiAdapter): Moshi =
        MoshiProvider.provideMoshi(imageUrlMoshiAdapter)
}
