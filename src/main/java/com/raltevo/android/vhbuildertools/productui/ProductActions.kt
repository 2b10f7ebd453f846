/*
 * Renders the product page's action row. WishlistAndBagRow picks icon and label resources from the
 * saved state and hands them to one of two layouts. AddToBagButton puts a weighted add-to-bag
 * button beside a round favourite card. SavedItemButtons shows one full-width favourite button.
 * Both layouts take a guardClicks flag; while it is set, SavedItemButtons routes clicks to another
 * handler and overlays a progress indicator.
 */
package com.raltevo.android.vhbuildertools.productui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.button.PrimaryButton
import com.raltevo.android.vhbuildertools.button.TintedButton
import com.raltevo.android.vhbuildertools.datefield.DrawableResources
import com.raltevo.android.vhbuildertools.debug.LambdaDispatcher
import com.raltevo.android.vhbuildertools.pdpevents.DrawableRes
import com.raltevo.android.vhbuildertools.pdpevents.StringRes
import com.raltevo.android.vhbuildertools.productui.ClickGuardAction
import com.raltevo.android.vhbuildertools.productui.ProgressIndicatorLambda
import com.raltevo.android.vhbuildertools.datefield.WishlistStringRes
import uk.co.ralvavio.nbrownapp.ui.components.shimmer.shimmer

@Composable
fun WishlistAndBagRow(
    isSaved: Boolean,
    guardClicks: Boolean,
    showSavedItemButtons: Boolean,
    onBagClick: () -> Unit,
    onWishlistClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both layouts share this icon, but each label below is used by only one of them. For example,
    // isSaved true with showSavedItemButtons false gives AddToBagButton the solid heart and the
    // wishlist remove label.
    val wishlistIcon =
        if (isSaved) {
            DrawableResources.ic_heart_solid_filled
        } else {
            DrawableRes.ic_add_to_wishlist
        }
    val wishlistText =
        if (isSaved) {
            WishlistStringRes.wishlist_button_remove
        } else {
            WishlistStringRes.wishlist_button_save
        }
    val savedItemsText =
        if (isSaved) {
            StringRes.remove_from_saved_items
        } else {
            StringRes.add_to_saved_items
        }
    // Only the add-to-bag layout receives onBagClick; the saved-items layout has no bag action.
    if (showSavedItemButtons) {
        SavedItemButtons(wishlistIcon, savedItemsText, guardClicks, onWishlistClick, modifier)
    } else {
        AddToBagButton(wishlistIcon, wishlistText, guardClicks, onBagClick, onWishlistClick, modifier)
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AddToBagButton(
    iconId: Int,
    textId: Int,
    guardClicks: Boolean,
    onAddToBagClick: () -> Unit,
    onFavoriteClick: () -> Unit,
    modifier: Modifier,
) {
    // The caller's modifier is chained after the default full width and 56 dp height, so it is
    // applied on top of them.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(56.dp)
                .then(modifier),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f lets this button take all the width left after the 56 dp card and the 8 dp
        // gap.
        PrimaryButton(
            title = stringResource(id = StringRes.add_to_bag),
            modifier = Modifier
                .weight(weight = 1f)
                .shimmer(),
            icon = painterResource(id = DrawableRes.ic_bag),
            onClick = onAddToBagClick,
        )
        // The click handler is remembered with guardClicks and onFavoriteClick as keys, so a new
        // ClickGuardAction is built only when either of them changes.
        Card(
            onClick = remember(guardClicks, onFavoriteClick) { ClickGuardAction(guardClicks, onFavoriteClick) },
            modifier = Modifier
                .background(Color.White, CircleShape)
                .size(56.dp)
                .shimmer(),
            shape = CircleShape,
            elevation = 4.dp,
        ) {
            // The card content receives the guard flag, the row scope and both resource ids.
            ProgressIndicatorLambda(guardClicks, this@Row, iconId, textId)
        }
    }
}


@Composable
fun SavedItemButtons(
    iconId: Int,
    textId: Int,
    guardClicks: Boolean,
    onFavoriteClick: () -> Unit,
    modifier: Modifier,
) {
    // While guarding, clicks on the visible buttons go to a remembered LambdaDispatcher(15)
    // instead of onFavoriteClick.
    val onClick = if (guardClicks) remember { LambdaDispatcher(15) } else onFavoriteClick
    // Box stacks its children, so the second Row below is drawn over the first one in the same
    // place.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(56.dp)
                .then(modifier),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(space = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TintedButton(
                title = stringResource(id = textId),
                modifier = Modifier.fillMaxWidth(),
                icon = painterResource(id = iconId),
                onClick = onClick,
            )
        }
        // While guarding, the top layer is an untitled button with its own dispatcher and a
        // progress indicator centred over it. Otherwise it repeats the first button with the
        // shimmer modifier added.
        if (guardClicks) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(space = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TintedButton(
                    title = "",
                    modifier = Modifier.fillMaxWidth(),
                    onClick = remember { LambdaDispatcher(16) },
                )
            }
            // The 8 dp padding keeps the indicator inside the 56 dp height.
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(8.dp),
            )
        } else {
            Row(
                horizontalArrangement = Arrangement.spacedBy(space = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TintedButton(
                    title = stringResource(id = textId),
                    modifier = Modifier
                        .fillMaxWidth()
                        .shimmer(),
                    icon = painterResource(id = iconId),
                    onClick = onClick,
                )
            }
        }
    }
}
