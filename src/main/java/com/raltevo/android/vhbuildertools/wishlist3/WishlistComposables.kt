package com.raltevo.android.vhbuildertools.wishlist3

import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.raltevo.android.vhbuildertools.components.AppSnackbar
import com.raltevo.android.vhbuildertools.datefield.DrawableResources
import com.raltevo.android.vhbuildertools.q3.o0
import com.raltevo.android.vhbuildertools.snackbar.ColorPalette
import com.raltevo.android.vhbuildertools.theme.TextSizes
import uk.co.ralvavio.nbrownapp.core.act.BeInspiredItem

/**
 * Shared Composable lambdas for the wishlist screen and its previews.
 */
object WishlistComposables {
    /**
     * Empty Wishlist content: "No saved items" title followed by instructions on how to save items.
     */
    @JvmField
    val emptyWishlistLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.no_saved_items))
        Text(
            stringResource(R.string.to_save_an_item),
            color = ColorPalette.textSecondary
        )
        Text(
            stringResource(R.string.save_item_instructions),
            fontSize = TextSizes.body,
            fontWeight = o0.U
        )
    }

    /**
     * Snackbar content: renders the given snackbar data.
     */
    @JvmField
    val skuItemContent: @Composable (SnackbarData) -> Unit = {
        AppSnackbar(it)
    }

    /**
     * Account icon.
     */
    @JvmField
    val myAccountIcon: @Composable () -> Unit = {
        Icon(
            painterResource(DrawableResources.ic_account),
            stringResource(R.string.my_account_description),
            tint = ColorPalette.iconTint
        )
    }

    /**
     * Preview of the wishlist in [EmptyState].
     */
    @JvmField
    val wishlistPlaceholder: @Composable () -> Unit = {
        WishlistScreenPreview(EmptyState.INSTANCE)
    }

    /**
     * Three products (PreviewProduct list) for items parameter.
     */
    @JvmField
    val threeProductsList: @Composable () -> Unit = {
        val products = listOf(
            PreviewProduct.createSampleProduct(),
            PreviewProduct.createSampleProduct(),
            PreviewProduct.createSampleProduct()
        )
        WishlistScreenPreview(ItemsLoaded(products))
    }

    /**
     * Three BeInspired items for beInspiredItems parameter.
     */
    @JvmField
    val threeBeInspiredItems: @Composable () -> Unit = {
        val items = listOf(
            BeInspiredItem.sample(),
            BeInspiredItem.sample(),
            BeInspiredItem.sample()
        )
        WishlistScreenPreview(ItemsState(items), true)
    }

    /**
     * Preview of the wishlist in [LoadingState].
     */
    @JvmField
    val secondaryState: @Composable () -> Unit = {
        WishlistScreenPreview(LoadingState.INSTANCE)
    }

    /**
     * Preview of the wishlist in [ErrorState].
     */
    @JvmField
    val tertiaryState: @Composable () -> Unit = {
        WishlistScreenPreview(ErrorState.INSTANCE)
    }
}
