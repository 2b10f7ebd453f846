package com.raltevo.android.vhbuildertools.sizeguide6

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.exception.CacheMissException
import com.raltevo.android.vhbuildertools.crashreporting.CrashReportingService
import com.raltevo.android.vhbuildertools.sizeguide7.FilterConfig
import com.raltevo.android.vhbuildertools.sizeguide7.ProductSizeGuide
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import uk.co.ralvavio.nbrownapp.core.graphql.scalars.sku.Sku

/**
 * Holds the Apollo client and store, plus a crash reporting service.
 */
class SizeGuideRepositoryImpl(
    val client: ApolloClient,
    private val apolloStore: ApolloStore,
    private val crashReportingService: CrashReportingService,
) : SizeGuideRepository {

    /**
     * Reads the size guides query from the normalized cache (filled when the size guides list was
     * loaded) and picks the guide with this id; a cache miss gives null.
     */
    override fun getSizeGuide(sizeGuideId: String): FilterConfig? = try {
        apolloStore.readOperation(GetSizeGuidesQuery()).sizeGuides.groups
            .flatMap { it.categories }
            .flatMap { it.sizeGuides }
            .firstOrNull { it.id == sizeGuideId }
    } catch (e: CacheMissException) {
        null
    }

    /**
     * Queries the product's size guide and passes on its groups, or null for a single guide,
     * another guide type or an error response.
     */
    override fun getProductSizeGuides(sku: Sku): Flow<ProductSizeGuide?> =
        client.query(GetSizeGuideForProductQuery(sku)).toFlow().map {
            it.data?.productDetails?.sizeGuide as? ProductSizeGuide
        }
}
