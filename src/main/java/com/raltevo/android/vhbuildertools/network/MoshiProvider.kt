/*
 * Builds the Moshi instance used for JSON conversion and registers the custom adapters on it. Only
 * the image URL adapter is injected, through a provider; the other six are created fresh on each
 * call to provideMoshi.
 */
package com.raltevo.android.vhbuildertools.network

import dagger.internal.Factory
import javax.inject.Provider
import com.squareup.moshi.Moshi
import uk.co.ralvavio.nbrownapp.core.network.adapters.BigDecimalMoshiAdapter
import uk.co.ralvavio.nbrownapp.core.network.adapters.BooleanMoshiAdapter
import uk.co.ralvavio.nbrownapp.core.network.adapters.CurrencyMoshiAdapter
import uk.co.ralvavio.nbrownapp.core.network.adapters.HtmlEncodedMoshiAdapter
import uk.co.ralvavio.nbrownapp.core.network.adapters.ImageUrlMoshiAdapter
import uk.co.ralvavio.nbrownapp.core.network.adapters.LocalDateTimeMoshiAdapter
import uk.co.ralvavio.nbrownapp.core.network.adapters.SkuMoshiAdapter

internal class MoshiProvider(
    private val imageUrlMoshiAdapterProvider : Provider<ImageUrlMoshiAdapter>
) : Factory<Moshi> {

    override fun get(): Moshi = provideMoshi(
        imageUrlMoshiAdapterProvider.get()
    )

    companion object {
        @JvmStatic
        fun provideMoshi(imageUrlMoshiAdapter: ImageUrlMoshiAdapter): Moshi =
            Moshi.Builder().apply {
                // Moshi checks adapters in the order they were added, so when two claim the same
                // type and annotations, the earlier one wins.
                add(HtmlEncodedMoshiAdapter())
                add(SkuMoshiAdapter())
                add(CurrencyMoshiAdapter())
                add(BigDecimalMoshiAdapter())
                add(BooleanMoshiAdapter())
                // The image URL adapter is the only one passed in, so its settings come from the
                // injection graph rather than from this method.
                add(imageUrlMoshiAdapter)
                add(LocalDateTimeMoshiAdapter())
            }.build()
    }
}
