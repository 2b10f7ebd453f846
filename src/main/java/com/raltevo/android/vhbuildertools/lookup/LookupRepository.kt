package com.raltevo.android.vhbuildertools.lookup

import com.raltevo.android.vhbuildertools.addresssearch.CreditResult
import com.raltevo.android.vhbuildertools.addresssearch.LinkItem
import com.raltevo.android.vhbuildertools.addresssearch.SearchRepository
import com.raltevo.android.vhbuildertools.addresssearch.TextItem
import com.raltevo.android.vhbuildertools.brands.Brand
import com.raltevo.android.vhbuildertools.crashreporting.CrashReportingService
import com.raltevo.android.vhbuildertools.logging.recordException
import com.raltevo.android.vhbuildertools.network.Result2
import com.raltevo.android.vhbuildertools.network.toFailure
import uk.co.ralvavio.nbrownapp.utils.Address

/**
 * Address lookups for the brand (DI id 80). A search result of type "Address" is a full address
 * (TextItem); any other type is a container (LinkItem) that expands into a further list.
 */
class LookupRepository(
    val brand: Brand,
    val crashReportingService: CrashReportingService,
    val lookupApi: LookupApi
) : SearchRepository {

    suspend fun searchAddresses(query: String): Result2<List<CreditResult>> = find(query, null)

    suspend fun loadLinkItemDetails(item: LinkItem): Result2<List<CreditResult>> = find(item.text, item.id)

    suspend fun loadTextItemDetails(item: TextItem): Result2<Address> =
        try {
            Result2.Success(lookupApi.retrieve(item.id).items.first().toUtilsAddress())
        } catch (e: Exception) {
            crashReportingService.recordException(e)
            toFailure(e)
        }

    private suspend fun find(text: String, container: String?): Result2<List<CreditResult>> =
        try {
            val results = lookupApi.find(text, container).items.map {
                if (it.type == "Address") {
                    TextItem(it.id, it.text, it.description)
                } else {
                    LinkItem(it.id, it.text, it.description)
                }
            }
            Result2.Success(results)
        } catch (e: Exception) {
            crashReportingService.recordException(e)
            toFailure(e)
        }
}
