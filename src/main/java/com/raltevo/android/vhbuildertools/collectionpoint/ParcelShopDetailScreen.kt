/*
 * Builds a bottom sheet with one parcel shop's details: a square map with a corner button, the
 * address, a carrier logo, opening hours and the distance in miles, then an optional note button.
 * All data comes from the one ParcelShop passed in. The screen keeps no state of its own apart
 * from the scroll position. User actions leave through the three callbacks, and closing the sheet
 * goes to onBackClick.
 */
package com.raltevo.android.vhbuildertools.collectionpoint

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import com.raltevo.android.vhbuildertools.bottomsheet2.BottomSheetWithTitle
import com.raltevo.android.vhbuildertools.button.PrimaryButton
import com.raltevo.android.vhbuildertools.collectionpoint2.ShowBusinessHours
import com.raltevo.android.vhbuildertools.collectionpoint2.ShowShopOnMap
import com.raltevo.android.vhbuildertools.resources3.DrawableIds
import com.raltevo.android.vhbuildertools.resources3.StringResources
import com.raltevo.android.vhbuildertools.result.StringRes
import com.raltevo.android.vhbuildertools.theme.ColorPalette
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.checkout.data.delivery.parcelshop.ParcelShop

/**
 * The opt-in is needed because the clickable Surface overload used for the map button is marked
 * experimental in Material.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ParcelShopScreen(
    showNote: Boolean,
    note: String?,
    shop: ParcelShop,
    onGoogleMapClick: (ParcelShop) -> Unit,
    onNoteClick: (() -> Unit)?,
    onBackClick: () -> Unit,
) {
    // The scrolling column is weighted to take the sheet's remaining space. The note button comes
    // after it, so it stays below the scrolled content rather than scrolling with it.
    BottomSheetWithTitle(
        title = stringResource(id = StringRes.map_and_opening_times),
        showCloseButton = true,
        onClose = onBackClick,
        content = {
            Column(
                modifier = Modifier
                    .weight(weight = 1f, fill = true)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The inner column adds 16dp padding around all the detail content, while the
                // outer column only handles scrolling.
                Column(
                    modifier = Modifier.padding(16.dp)
                ) {
                    Spacer(modifier = Modifier.height(16.dp))

                    Text(
                        text = stringResource(id = StringResources.delivery_cc_mapview),
                        fontWeight = FontWeight.Bold,
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // The clip comes before the background, so the background is cut to the 4dp
                    // rounded corners even though it is drawn as a rectangle. aspectRatio(1f)
                    // makes the map a square whose side equals the available width, so 328dp wide
                    // gives 328dp tall.
                    val mapModifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f)
                        .clip(RoundedCornerShape(4.dp))
                        .background(ColorPalette.imageBackground, RectangleShape)

                    // The Box stacks its children, so the button drawn after the map sits on top
                    // of it. BottomEnd pins the button to the bottom right, inset 8dp from the
                    // right edge only.
                    Box(modifier = mapModifier) {
                        ShowShopOnMap(shop)

                        // Rounded button in the corner of the map that opens the shop in Google Maps
                        Surface(
                            onClick = { onGoogleMapClick(shop) },
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .padding(end = 8.dp),
                            shape = RoundedCornerShape(48.dp),
                            border = BorderStroke(1.dp, ColorPalette.borderColor),
                        ) {
                            // With the default 24dp icon and 8dp padding on each side, the button
                            // is 40dp square, so the 48dp corner radius makes it a circle.
                            Icon(
                                imageVector = Icons.Filled.LocationOn,
                                contentDescription = null,
                                modifier = Modifier.padding(8.dp)
                            )
                        }
                    }

                    Spacer(modifier = Modifier.height(72.dp))

                    Text(
                        text = stringResource(id = StringResources.delivery_cc_address),
                        fontWeight = FontWeight.Bold
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    // The text comes entirely from ParcelShop.getDisplayAddress(), so any formatting
                    // is decided there.
                    Text(text = shop.getDisplayAddress())

                    Spacer(modifier = Modifier.height(12.dp))

                    Image(
                        painter = painterResource(id = DrawableIds.ic_click_collect_shop_evri),
                        contentDescription = stringResource(id = StringResources.delivery_cc_hermes_content_description)
                    )

                    Spacer(modifier = Modifier.height(24.dp))

                    Text(
                        text = stringResource(id = StringResources.delivery_cc_opening),
                        fontWeight = FontWeight.Bold
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    ShowBusinessHours(shop.businessHours)

                    Spacer(modifier = Modifier.height(24.dp))

                    Text(text = stringResource(id = R.string.distance), fontWeight = FontWeight.Bold)

                    // The miles value is passed as a format argument, so rounding and the unit
                    // text come from the distance_in_miles resource. For example, 5 km becomes 5 ×
                    // 0.6213711922 ≈ 3.107.
                    Spacer(modifier = Modifier.height(8.dp))

                    // Distance is converted from kilometres to miles
                    Text(
                        text = stringResource(
                            id = StringRes.distance_in_miles,
                            shop.distanceKm * 0.6213711922f
                        )
                    )

                    Spacer(modifier = Modifier.height(24.dp))
                }
            }

            if (showNote) {
                // The button is shown only when showNote is true. A null note gives an empty
                // title, and a null onNoteClick makes the click do nothing.
                PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(16.dp, 16.dp, 16.dp, 20.dp),
                    title = note ?: "",
                    onClick = { onNoteClick?.invoke() }
                )
            }
        },
    )
}
