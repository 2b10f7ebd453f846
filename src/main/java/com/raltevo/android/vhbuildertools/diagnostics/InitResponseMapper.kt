/*
 * Builds one PageData from the config response fetched through the PageRepositoryImpl's datasource
 * and emits it to the given FlowCollector. Links, font styles and values are converted field by
 * field, and the emit happens only after the whole mapping succeeds.
 */
package com.raltevo.android.vhbuildertools.diagnostics

import com.raltevo.android.vhbuildertools.bt.FontStyle
import com.raltevo.android.vhbuildertools.bt.PageData
import com.raltevo.android.vhbuildertools.bt.PageLink
import kotlinx.coroutines.flow.FlowCollector
import com.raltevo.android.vhbuildertools.ut.ApiFontStyle

/**
 * Maps API init response into domain page data.
 */
internal class InitResponseMapper(private val pageRepository: PageRepositoryImpl) {

    suspend fun invoke(collector: FlowCollector<PageData>) {

        // Fetch configuration from API
        val initApiResponse = pageRepository.datasource.fetchConfig()

        // A null items list gives null links, not an empty list; values keep their keys, each
        // mapped to its inner value.
        val pageData = PageData(
            id = initApiResponse.id,
            revision = initApiResponse.revision,
            parentId = initApiResponse.parentId,
            links = initApiResponse.items?.map { item ->
                PageLink(
                    name = item.name,
                    url = item.url,
                    style = when (item.style) {
                        // An absent style is treated the same as Normal, so every link gets a
                        // FontStyle.
                        ApiFontStyle.Normal, null -> FontStyle.Normal
                        ApiFontStyle.Italic -> FontStyle.Italic
                        ApiFontStyle.Bold -> FontStyle.Bold
                    },
                    format = item.format,
                    hash = item.hash
                )
            },
            values = initApiResponse.values.mapValues { entry -> entry.value.value }
        )

        collector.emit(pageData)
    }
}
