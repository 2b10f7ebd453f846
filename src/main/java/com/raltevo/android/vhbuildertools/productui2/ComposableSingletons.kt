/*
 * Holds two composable lambdas created once as singletons. The first renders a copy-code label
 * text, a spacer and a copy icon inside a ScaffoldScope; the second renders PromoCodeCard with
 * fixed sample values and click callbacks kept in the composer's remembered slots. Both return
 * early through skipToGroupEnd when their change flags allow skipping.
 */
package com.raltevo.android.vhbuildertools.productui2

import androidx.compose.foundation.layout.d
import com.raltevo.android.vhbuildertools.dimension.Alignment
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetHost
import com.raltevo.android.vhbuildertools.callbacks.IndexedAction
import androidx.compose.runtime.internal.ComposableLambda
import com.raltevo.android.vhbuildertools.composehelpers.GroupHelpers
import com.raltevo.android.vhbuildertools.font.TextStyle2
import com.raltevo.android.vhbuildertools.layout.ScaffoldScope
import com.raltevo.android.vhbuildertools.scaffold.Icon
import com.raltevo.android.vhbuildertools.scaffold.TextKt
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.plp.IconResIds
import com.raltevo.android.vhbuildertools.plp.StringResources as PlpStringResources
import com.raltevo.android.vhbuildertools.ui2.PainterResources
import com.raltevo.android.vhbuildertools.resources.StringResources
import androidx.compose.runtime.Composer
import com.raltevo.android.vhbuildertools.runtime.ComposerConstants
import com.raltevo.android.vhbuildertools.text.TextStyleData
import com.raltevo.android.vhbuildertools.graphics.TextIndent
import com.raltevo.android.vhbuildertools.snackbar.ThemeColors
import com.raltevo.android.vhbuildertools.coroutines.util.ComposeUtils

@Suppress("ObjectPropertyName")
object ComposableSingletons {
    /**
     * Skips only when changed masked with 0x11 equals 16 and the composer is skipping: changed 16
     * gives 16 and may skip, while changed 17 gives 17 and always renders.
     */
    val `lambda-1` = ComposableLambda(1929938749, false) { _: ScaffoldScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
            composer.skipToGroupEnd()
        } else {
            val marker = androidx.compose.runtime.tooling.LocalInspectionTables
            // Label text comes from the copy_code string resource, resolved through the composer.
            val text = StringResources.stringResource(composer, PlpStringResources.copy_code)
            val fontSize = ThemeColors.fontSize
            val fontWeight = TextStyle2.labelWeight
            val baseStyle = TextStyleData.standard
            val lineHeight = BottomSheetHost.sp(16)
            val baseIndent = TextIndent.standard
            val lineHeightStyle = TextIndent(TextIndent.Placement.preset, 0, null)
            // Text gets the theme font size and label weight directly, and a style carrying the 16
            // sp line height and lineHeightStyle.
            TextKt.Text(
                text, null, 0L, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextStyleData(
                    0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0,
                    lineHeight, null, null, lineHeightStyle, 0, 0, null, 15597567, null
                ),
                composer, 196608, 0, 65494
            )
            val modifier = Modifier
            val alignment = Alignment.defaults
            // Spacer between label and icon, built from the plain Modifier and 4f through d.o.
            ComposeUtils.spacer(d.o(modifier, 4f), composer)
            Icon.render(
                PainterResources.painterResource(IconResIds.ic_copy_code, composer, 0),
                null, null, 0L, composer, 48, 12
            )
        }
        Unit
    }
    val `lambda-2` = ComposableLambda(-1117299875, false) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && (composer as Composer).skipping) {
            composer.skipToGroupEnd()
        } else {
            val marker = androidx.compose.runtime.tooling.LocalInspectionTables
            val composerImpl = composer as Composer
            // The group brackets both remembered slots; endGroup below closes it, so the two calls
            // must stay paired.
            composerImpl.startReplaceableGroup(131666787)
            var copyCodeAction = composerImpl.rememberedValue()
            val empty = ComposerConstants.empty
            // On first composition the slot holds the empty marker, so an IndexedAction is created
            // and stored; recompositions get the same instance back, keeping the callback identity
            // stable.
            if (copyCodeAction === empty) {
                copyCodeAction = IndexedAction(26)
                composerImpl.updateRememberedValue(copyCodeAction)
            }
            @Suppress("UNCHECKED_CAST")
            val copyCodeClick = copyCodeAction as () -> Unit
            // Same create-once pattern for the second slot, read under its own key.
            var termsAction = GroupHelpers.nextRememberedValue(131668451, composerImpl, false)
            if (termsAction === empty) {
                termsAction = IndexedAction(27)
                composerImpl.updateRememberedValue(termsAction)
            }
            @Suppress("UNCHECKED_CAST")
            val termsAndConditionClick = termsAction as () -> Unit
            composerImpl.endGroup(false)
            PromoCodeCard(
                promoCode = "SHINE",
                description = "20% off everything",
                onCopyCodeClick = copyCodeClick,
                onTermsApplyClick = termsAndConditionClick,
                composer = composerImpl,
                i = 3510
            )
        }
        Unit
    }
}
