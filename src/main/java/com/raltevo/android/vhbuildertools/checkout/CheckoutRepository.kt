package com.raltevo.android.vhbuildertools.checkout

import com.raltevo.android.vhbuildertools.collectionpoints.CollectionPointsRepository
import com.raltevo.android.vhbuildertools.crashreporting.CrashReportingService
import com.raltevo.android.vhbuildertools.network.Result2
import com.raltevo.android.vhbuildertools.network.toGeneralException
import com.raltevo.android.vhbuildertools.parcelshop.CollectionPointsDataSource
import com.raltevo.android.vhbuildertools.preferences.PreferencesStore
import uk.co.ralvavio.nbrownapp.checkout.data.delivery.parcelshop.ParcelShop

/**
 * Checkout calls (DI id 41), shared by the checkout screens. ViewModelComponent2 hands this one
 * object out both as CheckoutRepository and as CollectionPointsRepository.
 *
 * - services: the checkout Retrofit service (credit.ActionLambda kinds 25-29, payer-auth calls).
 * - CollectionPointsRepository: the parcel-shop lookups, delegated to parcelshop.CollectionPointsDataSource
 *   over checkoutApi (a ParcelShopService): every outcome is a Result2, HTTP and parse errors become a
 *   Failure instead of a thrown exception.
 * - RepositoryHolder.preferences: the "NativeCheckout" preference store (DI id 40) once the DI
 *   passes it; null until then.
 */
class CheckoutRepository(
    val checkoutApi: CheckoutApi,
    val crashReportingService: CrashReportingService,
    override val preferences: PreferencesStore? = null
) : CollectionPointsRepository by CollectionPointsDataSource(checkoutApi, crashReportingService),
    RepositoryHolder {

    val services: CheckoutApi
        get() = checkoutApi

    /**
     * Where a postcode lies, for CollectionPointViewModel.searchByPostcode (which then searches at
     * those coordinates). Taken from the parcel-shop lookup by postcode: the nearest shop's
     * location; a failed lookup, or one with no shops, is a Failure.
     */
    suspend fun getPostcodeLocation(postcode: String): Result2<ParcelShop.Location> =
        when (val shops = findParcelShopsByPostcode(postcode)) {
            is Result2.Success -> {
                val nearest = shops.value.minByOrNull { it.distanceKm }
                if (nearest != null) {
                    Result2.Success(nearest.location)
                } else {
                    Result2.Failure(toGeneralException(Exception("No location for postcode")))
                }
            }
            is Result2.Failure -> shops
        }
}

/**
 * A repository that also carries the preference store its screens read (CollectionPointViewModel
 * reads CheckoutRepository's as `(repo as RepositoryHolder).preferences`). Kept in this file so
 * CheckoutRepository.kt stands alone in the compile list.
 */
interface RepositoryHolder {
    val preferences: PreferencesStore?
}
