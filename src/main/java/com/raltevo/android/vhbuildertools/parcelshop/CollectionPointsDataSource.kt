/*
 * Looks up parcel shops near a coordinate or for a postcode through ParcelShopService, and turns
 * each Retrofit response into a NetworkResult for CollectionPointsRepository callers. Both lookups
 * send the same fixed filter ("PRINT_IN_STORE", LocationType.SHOP, at most 8 results) and follow
 * one path. A successful response with a body becomes Success; anything else passes the raw error
 * body text to parseErrorResponse. I/O errors become connection failures without crash reporting,
 * while other exceptions are reported through CrashLogger before they become general failures.
 */
package com.raltevo.android.vhbuildertools.parcelshop

import com.raltevo.android.vhbuildertools.collectionpoints.CollectionPointsRepository
import com.raltevo.android.vhbuildertools.crashreporting.CrashReportingService
import com.raltevo.android.vhbuildertools.network.toConnectionException
import com.raltevo.android.vhbuildertools.network.toGeneralException
import com.raltevo.android.vhbuildertools.network.Result2 as NetworkResult
import com.raltevo.android.vhbuildertools.offers.CrashLogger
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import uk.co.ralvavio.nbrownapp.checkout.data.delivery.parcelshop.ParcelShop
import uk.co.ralvavio.nbrownapp.checkout.data.delivery.parcelshop.ParcelShopError
import uk.co.ralvavio.nbrownapp.checkout.data.delivery.parcelshop.ParcelShopException

/**
 * Every outcome is returned as a NetworkResult. HTTP errors, I/O errors and any other Exception
 * except coroutine cancellation become a Failure instead of a thrown exception.
 */
internal class CollectionPointsDataSource(
    private val collectionPointsService: ParcelShopService,
    private val crashReportingService: CrashReportingService,
) : CollectionPointsRepository {

    /**
     * Coordinates are sent as Double.toString text, so -0.1276 is sent as "-0.1276".
     */
    override suspend fun findNearbyParcelShops(
        longitude: Double,
        latitude: Double,
    ): NetworkResult<List<ParcelShop>> {
        return try {
            val response = collectionPointsService.getParcelShopsByLocation(
                services = "PRINT_IN_STORE",
                locationTypes = LocationType.SHOP,
                maxResult = 8,
                longitude = longitude.toString(),
                latitude = latitude.toString(),
                apiKey = "YOUR_PARCEL_SHOP_API_KEY",
            )

            // A successful response with no body, such as an empty 204, takes the error branch.
            // There errorBody() is null, so the result is the "errorBodyString is null" failure.
            val body = response.body()
            if (response.isSuccessful && body != null) {
                NetworkResult.Success(body)
            } else {
                // string() reads the whole error stream, so it can be read only once. An
                // IOException thrown while reading it lands in the connection-failure catch below.
                val errorBodyString = response.errorBody()?.string()
                parseErrorResponse(errorBodyString)
            }
        } catch (e: IOException) {
            // Network failures are expected, so they are wrapped as connection errors and not sent
            // to crash reporting.
            NetworkResult.Failure(toConnectionException(e))
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops normally. This catch must stay above
            // the generic Exception catch, which would otherwise turn cancellation into a Failure.
            throw e
        } catch (e: Exception) {
            CrashLogger.reportException(crashReportingService, e)
            NetworkResult.Failure(toGeneralException(e))
        }
    }

    /**
     * The postcode is passed on exactly as given, with the country fixed to "GB".
     */
    override suspend fun findParcelShopsByPostcode(
        postcode: String,
    ): NetworkResult<List<ParcelShop>> {
        return try {
            val response = collectionPointsService.getParcelShopsByPostcode(
                services = "PRINT_IN_STORE",
                locationTypes = LocationType.SHOP,
                maxResult = 8,
                countryCode = "GB",
                postcode = postcode,
                apiKey = "YOUR_PARCEL_SHOP_API_KEY",
            )
            val body = response.body()
            if (response.isSuccessful && body != null) {
                NetworkResult.Success(body)
            } else {
                val errorBodyString = response.errorBody()?.string()
                parseErrorResponse(errorBodyString)
            }
        } catch (e: IOException) {
            NetworkResult.Failure(toConnectionException(e))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            CrashLogger.reportException(crashReportingService, e)
            NetworkResult.Failure(toGeneralException(e))
        }
    }

    /**
     * Turns an error body into a Failure. A JSON list of ParcelShopError becomes a
     * ParcelShopException; a null body or an empty list becomes a general exception with a fixed
     * message.
     */
    fun parseErrorResponse(errorBodyString: String?): NetworkResult.Failure {
        return try {
            if (errorBodyString != null) {
                // A new Moshi instance and list adapter are built on every call.
                val moshi = Moshi.Builder().build()
                val adapter = moshi.adapter<List<ParcelShopError>>(
                    Types.newParameterizedType(List::class.java, ParcelShopError::class.java),
                )
                val errorResponse = adapter.fromJson(errorBodyString)
                if (!errorResponse.isNullOrEmpty()) {
                    // Only the first error is used. For a list whose first entry has errorDetail
                    // "Invalid postcode", the message and cause both carry "Invalid postcode", and
                    // any later entries are ignored.
                    val errorMessage = errorResponse[0].errorDetail
                    return NetworkResult.Failure(
                        ParcelShopException(
                            message = errorMessage,
                            cause = Exception(errorMessage)
                        )
                    )
                }
                // Reached when the JSON parses to null or to an empty list.
                return NetworkResult.Failure(toGeneralException(Exception("errorResponse is null or empty")))
            }
            NetworkResult.Failure(toGeneralException(Exception("errorBodyString is null")))
        } catch (e: IOException) {
            // Only IOException raised while parsing is caught here; it is reported and replaced
            // with a fixed parse-failure message.
            CrashLogger.reportException(crashReportingService, e)
            NetworkResult.Failure(toGeneralException(Exception("Fail to parse ParcelShopErrorResponse")))
        }
    }
}
