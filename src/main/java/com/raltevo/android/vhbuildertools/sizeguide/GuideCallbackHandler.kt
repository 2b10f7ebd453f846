/*
 * Two helpers: one fills a lazy list with a product header and one row per item, and the other
 * builds a permission-answer callback that records the answer and then navigates or closes the
 * activity.
 */
package com.raltevo.android.vhbuildertools.sizeguide

import android.app.Activity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.raltevo.android.vhbuildertools.consent.ConsentViewModel
import com.raltevo.android.vhbuildertools.onboardingnav.NotificationPermissionRequestScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator as ConsentNavigator
import com.raltevo.android.vhbuildertools.sizeguide7.ItemModel
import uk.co.ralvavio.nbrownapp.utils.Sku5

fun LazyListScope.sizeGuideItems(
    list: List<ItemModel>,
    product: Sku5,
    extraIds: Array<String>,
    showDetails: Boolean,
    callback: (ItemModel) -> Unit,
) {
    // The product row always comes first, so the item rows start at index one in the list.
    item { SizeGuideSkuItem(product, extraIds, showDetails) }
    items(list) {
        SizeGuideItemContent(it, callback)
    }
}

fun permissionResultHandler(
    consentViewModel: ConsentViewModel,
    navigator: ConsentNavigator,
    activity: Activity?,
    hasPassedCarpPicker: String,
    isProfileNav: Boolean,
): (Boolean) -> Unit = { isGranted ->
    consentViewModel.abTestingService.visitor.setPermissionGranted(isGranted)
    consentViewModel.analyticsService.trackPermissionGranted(isGranted)
    consentViewModel.sharedPrefService.putBoolean("isGranted", isGranted)

    if (isProfileNav) {
        // From profile, go on to the notification permission screen and pass the picker flag
        // through as its route argument.
        navigator.navigate(NotificationPermissionRequestScreenDestination.createRoute(hasPassedCarpPicker), null, null)
    } else {
        // Otherwise report RESULT_OK (-1) and close; with a null activity both calls do nothing.
        activity?.setResult(-1)
        activity?.finish()
    }
}
