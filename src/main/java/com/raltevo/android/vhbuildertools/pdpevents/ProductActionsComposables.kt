/*
 * Holds composable lambdas for the product detail screen's action area: a snackbar body, three
 * icons and an out-of-stock message, each wrapped once by composableLambdaInstance so a single
 * object is reused wherever it is passed. The init block builds more lambdas that render
 * PdpScreen, ProductActions, VariantDetails and ErrorRetryContent from fixed view states with
 * empty callbacks. Kotlin runs the property initializers and then the init block in declaration
 * order, on first access to the object.
 */
package com.raltevo.android.vhbuildertools.pdpevents

import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.raltevo.android.vhbuildertools.productdetail2.SizeGuideStyle
import com.raltevo.android.vhbuildertools.snackbar.SnackbarWithMaxDimEffect
import com.raltevo.android.vhbuildertools.theme.TextSizes
import com.raltevo.android.vhbuildertools.theme.UYellow
import kotlinx.coroutines.flow.flowOf
import uk.co.ralvavio.nbrownapp.pdp.feature.PdpViewState

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
object ProductActionsComposables {

    /**
     * Snackbar slot content: it takes the SnackbarData of the current message and passes it
     * straight to SnackbarWithMaxDimEffect.
     */
    val `lambda-1740597893` = composableLambdaInstance(
        1740597893,
        false,
        @Composable { it: SnackbarData ->
            SnackbarWithMaxDimEffect(it)
        }
    )

    val `lambda-1342647642` = composableLambdaInstance(
        1342647642,
        false,
        @Composable {
            // The drawable id comes from the icons module's R class, but the description comes
            // from this package's R, so both resources must exist. The icon is tinted UYellow from
            // the theme.
            Icon(
                painter = painterResource(id = com.raltevo.android.vhbuildertools.icons.R.drawable.ic_account),
                contentDescription = stringResource(id = R.string.my_account_description),
                tint = UYellow
            )
        }
    )

    val `lambda-1689544829` = composableLambdaInstance(
        -1689544829,
        false,
        @Composable {
            // The description is read from a string resource, so screen readers announce this
            // icon. It is tinted white.
            Icon(
                painter = painterResource(id = R.drawable.ic_share),
                contentDescription = stringResource(id = R.string.share_description),
                tint = Color.White
            )
        }
    )

    val `lambda-1700648818` = composableLambdaInstance(
        -1700648818,
        false,
        @Composable {
            // A null contentDescription makes accessibility services treat the icon as decorative.
            // With no tint given, the Icon default applies.
            Icon(
                painter = painterResource(id = R.drawable.ic_magnifying_glass),
                contentDescription = null
            )
        }
    )

    val `lambda-150175364` = composableLambdaInstance(
        150175364,
        false,
        @Composable {
            // The out-of-stock message is drawn bold at TextSizes.message.
            Text(
                text = stringResource(id = R.string.sorry_this_item_is_out_of_stock),
                fontSize = TextSizes.message,
                fontWeight = FontWeight.Bold
            )
        }
    )

    init {
        // These instances are created but not kept in fields.
        composableLambdaInstance(
            -2010869141,
            false,
            @Composable {
                // Base PdpScreen state from createPreviewState. flowOf() completes without
                // emitting, so no gallery images ever arrive.
                PdpScreen(
                    viewState = createPreviewState(),
                    galleryImages = flowOf(),
                    addToBag = {},
                    addProductToWishlist = {},
                    estimatesUrl = ""
                )
            }
        )

        composableLambdaInstance(
            -440784227,
            false,
            @Composable {
                // Same as the base screen except wishlisted = true, which shows the wishlisted
                // state.
                PdpScreen(
                    viewState = createPreviewState(wishlisted = true),
                    galleryImages = flowOf(),
                    addToBag = {},
                    addProductToWishlist = {},
                    estimatesUrl = ""
                )
            }
        )

        composableLambdaInstance(
            -2093627274,
            false,
            @Composable {
                // ProductActions gets a freshly constructed PdpViewState. Its three callbacks do
                // nothing when invoked.
                ProductActions(PdpViewState(), {}, {}, {})
            }
        )

        composableLambdaInstance(
            1255211142,
            false,
            @Composable {
                // Same as the previous block but with DefaultViewState, so the two states can be
                // compared side by side.
                ProductActions(DefaultViewState, {}, {}, {})
            }
        )

        composableLambdaInstance(
            -184554710,
            false,
            @Composable {
                // The base screen with showStockWarning = true.
                PdpScreen(
                    viewState = createPreviewState(showStockWarning = true),
                    galleryImages = flowOf(),
                    addToBag = {},
                    addProductToWishlist = {},
                    estimatesUrl = ""
                )
            }
        )

        composableLambdaInstance(
            376931054,
            false,
            @Composable {
                // rememberScrollState keeps the scroll position across recompositions of this
                // lambda. scrollToEstimateSection does nothing.
                VariantDetails(
                    viewState = createPreviewState(),
                    scrollState = rememberScrollState(),
                    scrollToEstimateSection = {}
                )
            }
        )

        composableLambdaInstance(
            -819644778,
            false,
            @Composable {
                // Only the size guide style differs from the base state: BANNER.
                VariantDetails(
                    viewState = createPreviewState(sizeGuideStyle = SizeGuideStyle.BANNER),
                    scrollState = rememberScrollState(),
                    scrollToEstimateSection = {}
                )
            }
        )

        composableLambdaInstance(
            1349443593,
            false,
            @Composable {
                // outOfStock = true shows VariantDetails for an unavailable variant.
                VariantDetails(
                    viewState = createPreviewState(outOfStock = true),
                    scrollState = rememberScrollState(),
                    scrollToEstimateSection = {}
                )
            }
        )

        composableLambdaInstance(
            523057569,
            false,
            @Composable {
                // VariantDetails gets a default-constructed PdpViewState instead of
                // createPreviewState.
                VariantDetails(
                    viewState = PdpViewState(),
                    scrollState = rememberScrollState(),
                    scrollToEstimateSection = {}
                )
            }
        )

        composableLambdaInstance(
            753637776,
            false,
            @Composable {
                // onRetry is empty, so the retry action has no effect here.
                ErrorRetryContent(onRetry = {})
            }
        )
    }
}
