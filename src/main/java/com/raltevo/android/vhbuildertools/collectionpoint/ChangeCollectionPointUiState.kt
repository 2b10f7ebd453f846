/*
 * Immutable screen state for changing a collection point: the postcode text, the search results, a
 * loading flag and the location-permission prompt flags.
 */
package com.raltevo.android.vhbuildertools.collectionpoint

import uk.co.ralvavio.nbrownapp.checkout.data.delivery.CollectionPoint

data class ChangeCollectionPointUiState(
    val postcodeTitle: String,
    val postcodeEntryField: String,
    val postcodeToSearch: String,
    val collectionPoints: List<CollectionPoint>,
    val isLoading: Boolean,
    val shouldShowAll: Boolean,
    val isRequestLocationPermission: Boolean,
    val isFirstTimeRequestLocationPermission: Boolean,
)
