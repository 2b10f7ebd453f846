/*
 * Builds preview banners for each alert type by passing LabeledItem an AlertType, optional heading
 * and caption slots, and optionally an icon or click handler. Each slot is a composable lambda
 * stored as a field, so the same text can be reused, and Java callers can read it directly through
 * @JvmField. The lambdas run only when LabeledItem composes its slots. No banner shares state with
 * another, so they can be placed in any order.
 */
package com.raltevo.android.vhbuildertools.messages

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import com.raltevo.android.vhbuildertools.theme.ColorPalette
import com.raltevo.android.vhbuildertools.datefield.DrawableResources
import com.raltevo.android.vhbuildertools.datefield.StringIds

/**
 * Sample banners, one per alert type and layout. Each wraps LabeledItem in a Box
 * padded 16dp vertically while the item itself is padded 16dp horizontally, giving 16dp of space
 * on every side.
 */
object MessageBanners {

    /**
     * Passes both a heading and a caption, and the caption is drawn in the palette's error colour.
     */
    @Composable
    fun ErrorBannerWithText() {
        Box(modifier = Modifier.padding(vertical = 16.dp)) {
            LabeledItem(
                type = AlertType.ERROR,
                modifier = Modifier.padding(horizontal = 16.dp),
                heading = errorProblemLambda,
                caption = selectOptionLambda
            )
        }
    }

    /**
     * This is the only error sample with an icon, and its caption is drawn both bold and in the
     * error colour.
     */
    @Composable
    fun ErrorBannerWithIcon() {
        Box(modifier = Modifier.padding(vertical = 16.dp)) {
            LabeledItem(
                type = AlertType.ERROR,
                modifier = Modifier.padding(horizontal = 16.dp),
                iconRes = DrawableResources.ic_example_add,
                heading = problemTextLambda,
                caption = postcodeLambda
            )
        }
    }

    /**
     * Passes no heading, so only the AlertType and the caption tell the user what the banner is
     * about.
     */
    @Composable
    fun WarningBanner() {
        Box(modifier = Modifier.padding(vertical = 16.dp)) {
            LabeledItem(
                type = AlertType.WARNING,
                modifier = Modifier.padding(horizontal = 16.dp),
                caption = creditLimitLambda
            )
        }
    }

    @Composable
    fun SuccessBanner() {
        Box(modifier = Modifier.padding(vertical = 16.dp)) {
            LabeledItem(
                type = AlertType.SUCCESS,
                modifier = Modifier.padding(horizontal = 16.dp),
                heading = promotionAppliedLambda,
                caption = fashionOfferLambda
            )
        }
    }

    @Composable
    fun InfoBanner() {
        Box(modifier = Modifier.padding(vertical = 16.dp)) {
            LabeledItem(
                type = AlertType.INFO,
                modifier = Modifier.padding(horizontal = 16.dp),
                caption = creditCheckLambda
            )
        }
    }

    /**
     * This is the only banner that passes onClick, and its handler just prints to standard output.
     */
    @Composable
    fun InfoBannerWithAction() {
        Box(modifier = Modifier.padding(vertical = 16.dp)) {
            LabeledItem(
                type = AlertType.INFO,
                modifier = Modifier.padding(horizontal = 16.dp),
                onClick = { println("Attempt to invoke!") },
                caption = generatedTextLambda
            )
        }
    }

    /**
     * LoremIpsum(10) generates placeholder text of ten words, and first() takes the first string
     * from its values sequence.
     */
    @JvmField
    val generatedTextLambda: @Composable () -> Unit = {
        Text(LoremIpsum(10).values.first())
    }

    /**
     * Has the same text as problemTextLambda, so the two error banners use equal headings held in
     * separate fields.
     */
    @JvmField
    val errorProblemLambda: @Composable () -> Unit = {
        Text(text = "There is a problem.")
    }

    @JvmField
    val problemTextLambda: @Composable () -> Unit = {
        Text(
            text = "There is a problem."
        )
    }

    @JvmField
    val creditLimitLambda: @Composable () -> Unit = {
        Text(
            text = "This order will take you over your credit limit £150. Please, " +
                    "make a payment of £22.20 against your account using a credit or debit card."
        )
    }

    @JvmField
    val creditCheckLambda: @Composable () -> Unit = {
        Text(
            text = "By selecting ‘Apply’, you agree that we will run a " +
                    "credit check based on the terms and processes detailed above."
        )
    }

    /**
     * The two literals are joined at compile time into one caption, drawn bold and in the
     * palette's error colour.
     */
    @JvmField
    val postcodeLambda: @Composable () -> Unit = {
        Text(
            text = "A postcode is required to find a collection point near you." +
                    "Please try again.", color = ColorPalette.errorColor, fontWeight = FontWeight.Bold
        )
    }

    /**
     * The trailing ellipsis is part of the literal, so the text looks cut off even when it has
     * room to wrap.
     */
    @JvmField
    val fashionOfferLambda: @Composable () -> Unit = {
        Text(
            text = "AXLTY- 25% OFF. Applies to fashion, footwear and lingerie. Min spend £40 ap…"
        )
    }

    @JvmField
    val promotionAppliedLambda: @Composable () -> Unit = {
        Text(
            text = "Promotion Applied"
        )
    }

    @JvmField
    val selectOptionLambda: @Composable () -> Unit = {
        Text(
            text = "Select one of the options", color = ColorPalette.errorColor
        )
    }

    /**
     * Draws the close drawable at a fixed 24dp, and its content description for accessibility
     * comes from string resources at composition time.
     */
    @JvmField
    val closeIconLambda: @Composable () -> Unit = {
        Icon(
            modifier = Modifier.size(24.dp),
            painter = painterResource(DrawableResources.ic_ui_close),
            contentDescription = stringResource(StringIds.close)
        )
    }
}
