package com.raltevo.android.vhbuildertools.checkout

import com.raltevo.android.vhbuildertools.collectionpoints.CollectionPointsRepository
import com.raltevo.android.vhbuildertools.crashreporting.CrashReportingService
import com.raltevo.android.vhbuildertools.network.Result2
import com.raltevo.android.vhbuildertools.network.toConnectionException
import com.raltevo.android.vhbuildertools.network.toGeneralException
import com.raltevo.android.vhbuildertools.offers.CrashLogger
import com.raltevo.android.vhbuildertools.preferences.PreferencesStore
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import retrofit2.Response
import uk.co.ralvavio.nbrownapp.checkout.data.delivery.parcelshop.ParcelShop
import uk.co.ralvavio.nbrownapp.checkout.data.delivery.parcelshop.ParcelShopError
import uk.co.ralvavio.nbrownapp.checkout.data.delivery.parcelshop.ParcelShopException

/**
 * Checkout calls (DI id 41), shared by the checkout screens. ViewModelComponent2 hands this one
 * object out both as CheckoutRepository and as CollectionPointsRepository.
 *
 * - services: the checkout Retrofit service (credit.ActionLambda kinds 25-29, payer-auth calls).
 * - CollectionPointsRepository: the parcel-shop lookups, with parcelshop.CollectionPointsDataSource's
 *   body (that class stays for its other callers): every outcome is a Result2, HTTP and parse
 *   errors become a Failure instead of a thrown exception.
 * - RepositoryHolder.preferences: the "NativeCheckout" preference store (DI id 40) once the DI
 *   passes it; null until then.
 */
class CheckoutRepository(
    val checkoutApi: CheckoutApi,
    val crashReportingService: CrashReportingService,
    override val preferences: PreferencesStore? = null
) : CollectionPointsRepository, RepositoryHolder {

    val services: CheckoutApi
        get() = checkoutApi

    override suspend fun findNearbyParcelShops(
        longitude: Double,
        latitude: Double,
    ): Result2<List<ParcelShop>> = parcelShopCall {
        checkoutApi.getParcelShopsByLocation(
            services = SERVICES,
            locationTypes = LOCATION_TYPE_SHOP,
            maxResult = MAX_RESULT,
            longitude = longitude.toString(),
            latitude = latitude.toString(),
            apiKey = API_KEY,
        )
    }

    override suspend fun findParcelShopsByPostcode(
        postcode: String,
    ): Result2<List<ParcelShop>> = parcelShopCall {
        checkoutApi.getParcelShopsByPostcode(
            services = SERVICES,
            locationTypes = LOCATION_TYPE_SHOP,
            maxResult = MAX_RESULT,
            countryCode = COUNTRY_CODE,
            postcode = postcode,
            apiKey = API_KEY,
        )
    }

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

    private suspend fun parcelShopCall(
        call: suspend () -> Response<List<ParcelShop>>
    ): Result2<List<ParcelShop>> {
        return try {
            val response = call()
            val body = response.body()
            // A success status with a null body still counts as an error and goes to error-body
            // parsing.
            if (response.isSuccessful && body != null) {
                Result2.Success(body)
            } else {
                parseErrorResponse(response.errorBody()?.string())
            }
        } catch (e: IOException) {
            // Caught before Exception: connection failures are mapped without a crash report.
            Result2.Failure(toConnectionException(e))
        } catch (e: Exception) {
            CrashLogger.reportException(crashReportingService, e)
            Result2.Failure(toGeneralException(e))
        }
    }

    /**
     * The error body is a JSON list of ParcelShopError; only the first entry's errorDetail is
     * used. A null body, a null or empty list, and a parse IOException each give a general failure.
     */
    fun parseErrorResponse(errorBodyString: String?): Result2.Failure {
        return try {
            if (errorBodyString != null) {
                val adapter = Moshi.Builder().build().adapter<List<ParcelShopError>>(
                    Types.newParameterizedType(List::class.java, ParcelShopError::class.java),
                )
                val errorResponse = adapter.fromJson(errorBodyString)
                if (!errorResponse.isNullOrEmpty()) {
                    val errorMessage = errorResponse[0].errorDetail
                    return Result2.Failure(
                        ParcelShopException(message = errorMessage, cause = Exception(errorMessage))
                    )
                }
                return Result2.Failure(toGeneralException(Exception("errorResponse is null or empty")))
            }
            Result2.Failure(toGeneralException(Exception("errorBodyString is null")))
        } catch (e: IOException) {
            CrashLogger.reportException(crashReportingService, e)
            Result2.Failure(toGeneralException(Exception("Fail to parse ParcelShopErrorResponse")))
        }
    }

    private companion object {
        const val SERVICES = "PRINT_IN_STORE"
        const val LOCATION_TYPE_SHOP = "SHOP"
        const val MAX_RESULT = 8
        const val COUNTRY_CODE = "GB"
        const val API_KEY = "YOUR_PARCEL_SHOP_API_KEY"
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
