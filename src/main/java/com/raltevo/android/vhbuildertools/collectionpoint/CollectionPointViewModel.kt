/*
 * Finds parcel shops near a point for a collection-point picker and publishes them as one
 * `ChangeCollectionPointUiState` in a `MutableStateFlow`. One-off errors go out as event objects
 * on a shared flow. A typed postcode is turned into coordinates by
 * `checkoutRepository.getPostcodeLocation`. A device fix delivered to `locationListener` is
 * instead reverse-geocoded to a postcode. Both paths end in `searchAtLocation`, which fetches
 * shops, replaces `parcelShops` and renders rows through `toCollectionPoints` and `showResults`.
 * `parcelShops`, `selectedShopId` and `location` are shared between these steps, and `isLoading`
 * makes selection, postcode search and refresh ignore input while a search runs.
 */
package com.raltevo.android.vhbuildertools.collectionpoint

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.brands.Brand
import com.raltevo.android.vhbuildertools.checkout.CheckoutRepository
import com.raltevo.android.vhbuildertools.checkout.RepositoryHolder
import com.raltevo.android.vhbuildertools.collectionpoints.CollectionPointsRepository
import com.raltevo.android.vhbuildertools.crashreporting.CrashReportingService
import com.raltevo.android.vhbuildertools.network.Result2
import com.raltevo.android.vhbuildertools.offers.CrashLogger
import com.raltevo.android.vhbuildertools.result.ErrorOutcome
import com.raltevo.android.vhbuildertools.result.NetworkErrorEvent
import com.raltevo.android.vhbuildertools.result.ResourceErrorEvent
import com.raltevo.android.vhbuildertools.result.StringRes
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.SettingsClient
import java.io.IOException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.checkout.data.delivery.CollectionPoint
import uk.co.ralvavio.nbrownapp.checkout.data.delivery.parcelshop.ParcelShop
import uk.co.ralvavio.nbrownapp.checkout.data.delivery.parcelshop.ParcelShopException

/**
 * `checkoutRepository` must also be a `RepositoryHolder`, because it is cast with `as` while
 * `uiState` is built; any other implementation throws `ClassCastException` during construction.
 */
class CollectionPointViewModel(
    internal val context: Context,
    brand: Brand,
    private val checkoutRepository: CheckoutRepository,
    private val collectionPointsRepository: CollectionPointsRepository,
    internal val crashReportingService: CrashReportingService,
    internal val fusedLocationClient: FusedLocationProviderClient,
    private val geocoder: Geocoder,
    private val locationSettingsClient: SettingsClient
) : ViewModel() {

    // Parcel shops from the last successful search
    internal val parcelShops = arrayListOf<ParcelShop>()
    /**
     * Kept across searches so `toCollectionPoints` can re-select the same shop if a later result
     * list still contains it.
     */
    private var selectedShopId: String? = null
    /**
     * Set only after a successful nearby search; once non-null, `refresh` reports the current
     * location instead of asking for location permission.
     */
    internal var location: ParcelShop.Location? = null

    /**
     * Created with no replay or buffer, so an event emitted while nothing collects is lost, and
     * `emit` suspends until every active collector has taken it.
     */
    internal val events = MutableSharedFlow<Any>()
    val uiState = run {
        // `OXENDALES` labels the field "eircode"; every other brand gets "postcode".
        val postCodeTitle = when (brand) {
            Brand.OXENDALES -> "eircode"
            else -> "postcode"
        }
        // The stored permission flag is text; `toBooleanStrictOrNull` accepts only "true" or
        // "false", so null preferences, a missing key or other text all default to true.
        MutableStateFlow(
            ChangeCollectionPointUiState(
                postCodeTitle,
                "",
                "",
                emptyList(),
                isLoading = false,
                shouldShowAll = false,
                isRequestLocationPermission = false,
                isFirstTimeRequestLocationPermission = (checkoutRepository as RepositoryHolder).preferences
                    ?.getString("firstTimeLocationPermission")?.toBooleanStrictOrNull() ?: true
            )
        )
    }

    /**
     * Selects the shop matching `selectedShopId` if it is in this list, otherwise the first row.
     * For example, with B selected, [A, B, C] marks B, but [A, C] marks A. Kilometres become miles
     * by multiplying by 0.6213712, so 5 km is formatted as about 3.107 through the
     * `distance_in_miles` string. An empty list gives no rows.
     */
    private fun toCollectionPoints(parcelShops: List<ParcelShop>): ArrayList<CollectionPoint> {
        var anySelected = if (selectedShopId != null) {
            parcelShops.find { it.parcelShopId == selectedShopId }?.parcelShopId
        } else {
            null
        }
        return arrayListOf<CollectionPoint>().apply {
            parcelShops.forEachIndexed { pointIdx, deliverySummary ->
                val pointSelected = if (anySelected != null) {
                    deliverySummary.parcelShopId == anySelected
                } else {
                    pointIdx == 0
                }
                add(
                    CollectionPoint(
                        deliverySummary.parcelShopId,
                        pointSelected,
                        String.format(
                            context.getString(StringRes.distance_in_miles),
                            deliverySummary.distanceKm * 0.6213712f
                        ),
                        deliverySummary.shopName,
                        CollectionPoint.CollectionAddress(
                            deliverySummary.address.line1,
                            deliverySummary.address.line2,
                            deliverySummary.address.postcode,
                        )
                    )
                )
            }
        } as ArrayList<CollectionPoint>
    }

    /**
     * `idx` indexes both `uiState` rows and `parcelShops`, which a successful search fills in the
     * same order. An out-of-range `idx` clears `selectedShopId` and leaves every row unselected.
     */
    fun onOptionSelected(idx: Int) {
        if (!uiState.value.isLoading) {
            selectedShopId = parcelShops.getOrNull(idx)?.parcelShopId
            uiState.value = uiState.value.copy(
                collectionPoints = uiState.value.collectionPoints.mapIndexed { index, option ->
                    option.copy(
                        isSelected = index == idx
                    )
                }
            )
        }
    }

    /**
     * Only raises the flag; which rows appear beyond the first few is decided by whatever renders
     * `shouldShowAll`.
     */
    fun onShowMore() {
        uiState.value = uiState.value.copy(shouldShowAll = true)
    }

    /**
     * `passedPostcode` becomes `postcodeToSearch` whenever results are cleared.
     */
    private suspend fun handleFailure(failure: Result2.Failure, passedPostcode: String) {
        val e = failure.exception
        // Shop errors clear the rows and show the exception's own message, falling back to the
        // generic text when it is null or empty.
        if (e is ParcelShopException) {
            showResults(passedPostcode, emptyList())
            val errorMessage = e.message
            if (!errorMessage.isNullOrEmpty()) {
                events.emit(ErrorOutcome(errorMessage))
            } else {
                events.emit(ResourceErrorEvent(StringRes.generic_error_message))
            }
        } else if (e is IOException) {
            uiState.value = uiState.value.copy(isLoading = false)
            events.emit(NetworkErrorEvent)
        } else {
            showResults(passedPostcode, emptyList())
            events.emit(ResourceErrorEvent(StringRes.generic_error_message))
        }
    }

    /**
     * Sets `isLoading` before the coroutine starts, so selection and postcode search are ignored
     * until `showResults` or `handleFailure` clears it. `resultFor` is shown as the searched
     * postcode on success, but failure always passes an empty one.
     */
    fun searchAtLocation(longitude: Double, latitude: Double, resultFor: String) {

        uiState.value = uiState.value.copy(isLoading = true)

        viewModelScope.launch {
            when (val parcelShopResult =
                collectionPointsRepository.findNearbyParcelShops(longitude, latitude)) {
                is Result2.Success<List<ParcelShop>> -> {

                    // Clears the text field after a successful search, whether the search came
                    // from a typed postcode or a location fix.
                    onPostcodeChanged("")

                    location = ParcelShop.Location(latitude, longitude)

                    // The list is refilled in place so its indices line up with the rows built
                    // just below.
                    parcelShops.apply {
                        clear()
                        addAll(parcelShopResult.value)
                    }

                    showResults(resultFor, toCollectionPoints(parcelShopResult.value))
                }
                else -> handleFailure(parcelShopResult as Result2.Failure, "")
            }
        }
    }

    /**
     * Always ends loading, so both success and failure paths that call it unblock input.
     */
    private fun showResults(passedPostcode: String, collectionPoints: List<CollectionPoint>) {
        uiState.value = uiState.value.copy(
            postcodeToSearch = passedPostcode,
            collectionPoints = collectionPoints,
            isLoading = false
        )
    }

    /**
     * Does nothing while loading. Without a known location it only raises
     * `isRequestLocationPermission` in state; the permission request itself is left to the
     * observer.
     */
    fun refresh() {
        if (!uiState.value.isLoading) {
            if (location == null) {
                uiState.value = uiState.value.copy(isRequestLocationPermission = true)
            } else {
                viewModelScope.launch {
                    events.emit(ResourceErrorEvent(StringRes.already_my_location))
                }
            }
        }
    }

    /**
     * Writes "false" once, and the `uiState` initialiser reads it back through
     * `toBooleanStrictOrNull` on later creations. Clearing `isRequestLocationPermission` stops the
     * same request being raised again.
     */
    fun onLocationPermissionDenied() {
        if (uiState.value.isFirstTimeRequestLocationPermission) {
            // Stored as text through the PreferencesStore, read back the same way above.
            (checkoutRepository as RepositoryHolder).preferences
                ?.putString("firstTimeLocationPermission", false.toString())
        }
        uiState.value = uiState.value.copy(
            isRequestLocationPermission = false,
            isFirstTimeRequestLocationPermission = false
        )
    }

    /**
     * Same state changes as a plain denial, plus a message for the permanently denied case.
     */
    fun onLocationPermissionAlwaysDenied() {
        onLocationPermissionDenied()
        viewModelScope.launch {
            events.emit(ResourceErrorEvent(StringRes.location_permission_always_denied))
        }
    }

    /**
     * The trimmed entry is the query; if geocoding fails it stays visible as `postcodeToSearch`,
     * while on success `searchAtLocation` clears the entry field.
     */
    fun searchByPostcode() {
        if (!uiState.value.isLoading) {
            val searchedFor = uiState.value.postcodeEntryField.trim()
            viewModelScope.launch {
                when (val geolocationOutcome = checkoutRepository.getPostcodeLocation(searchedFor)) {
                    is Result2.Success -> {
                        searchAtLocation(
                            geolocationOutcome.value.longitude,
                            geolocationOutcome.value.latitude,
                            searchedFor
                        )
                    }
                    is Result2.Failure -> handleFailure(geolocationOutcome, searchedFor)
                }
            }
        }
    }

    fun onPostcodeChanged(value: String) {
        uiState.value = uiState.value.copy(postcodeEntryField = value)
    }

    /**
     * Handles a single fix and then unregisters itself, so each registration yields at most one
     * search.
     */
    internal val locationListener: LocationCallback =
        object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                locationResult.lastLocation.let { location ->
                    if (location != null) {
                        location.longitude.let { longitude ->
                            location.latitude.let { latitude ->
                                val onPostcode: (String) -> Unit = { postcode ->
                                    searchAtLocation(
                                        longitude,
                                        latitude,
                                        postcode
                                    )
                                }
                                // Reverse-geocode the location to a postcode, falling back to an empty one
                                if (Build.VERSION.SDK_INT >= 33) {
                                    // On API 33 and later, geocoding is asynchronous and the
                                    // search starts from the listener callback.
                                    geocoder.getFromLocation(latitude, longitude, 1, object : Geocoder.GeocodeListener {
                                        override fun onGeocode(addresses: MutableList<Address>) {
                                            // An empty address list still searches, using an empty
                                            // postcode.
                                            onPostcode(addresses.firstOrNull()?.postalCode ?: "")
                                        }

                                        // Geocoding failure is logged but does not stop the
                                        // search; the shops are still fetched by coordinates.
                                        override fun onError(errorMessage: String?) {
                                            CrashLogger.log(crashReportingService, Exception(errorMessage))
                                            onPostcode("")
                                        }
                                    })
                                } else {
                                    // Before API 33 the blocking overload is used, and it may
                                    // return null; that falls back to an empty postcode as well.
                                    try {
                                        val postcode = geocoder.getFromLocation(latitude, longitude, 1)
                                            ?.firstOrNull()?.postalCode ?: ""
                                        onPostcode(postcode)
                                    } catch (e: Exception) {
                                        // `IOException` is not logged, but any other exception is;
                                        // either way the search still runs.
                                        if (e !is IOException) {
                                            CrashLogger.log(crashReportingService, e)
                                        }
                                        onPostcode("")
                                    }
                                }
                            }
                        }
                    } else {
                        // A result without a last location ends loading and shows the generic
                        // error instead of searching.
                        CrashLogger.log(crashReportingService, Exception("No location data"))
                        // error
                        uiState.value = uiState.value.copy(isLoading = false)
                        viewModelScope.launch {
                            events.emit(
                                value = ResourceErrorEvent(titleId = StringRes.generic_error_message)
                            )
                        }
                    }
                }
                // Runs for both the null and non-null branches, so updates stop even when no
                // location was delivered.
                fusedLocationClient.removeLocationUpdates(this)
            }
        }

}
