/*
 * Renders a list of product-detail blocks inside a titled bottom sheet. Both entry points hand
 * their list to PdpComponents, which turns each block into its own composable, in list order,
 * within one scrolling column. They differ only in where a clicked paragraph link goes.
 * ProductDetailsBottomSheet passes it to the caller's callback. ProductDetailsScreen returns it as
 * the navigation result.
 */
package uk.co.ralvavio.nbrownapp.pdp.feature.bottomsheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.html.HtmlText
import com.raltevo.android.vhbuildertools.bottomsheet2.BottomSheetWithTitle
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.raltevo.android.vhbuildertools.pdpevents.StringRes
import com.raltevo.android.vhbuildertools.theme.ColorPalette
import com.raltevo.android.vhbuildertools.theme.FontSizes

/**
 * Used when the caller handles link clicks itself; the sheet title always comes from the shared
 * product_details string resource.
 */
@Composable
fun ProductDetailsBottomSheet(pdpComponents: List<PdpProductDetailsBottomSheetComponent>, onLinkClick: (String) -> Unit) {
    BottomSheetWithTitle(
        title = stringResource(StringRes.product_details)
    ) {
        PdpComponents(
            pdpComponents = pdpComponents,
            onLinkClick = onLinkClick
        )
    }
}

/**
 * Forwards each clicked link back to the previous destination through resultBackNavigator, so the
 * link reaches that screen as its result instead of being handled here.
 */
@Composable
fun ProductDetailsScreen(pdpComponents: ArrayList<PdpProductDetailsBottomSheetComponent>, resultBackNavigator: ResultBackNavigator<String?>) {
    BottomSheetWithTitle(
        title = stringResource(StringRes.product_details)
    ) {
        PdpComponents(
            pdpComponents = pdpComponents,
            onLinkClick = { link -> resultBackNavigator.navigateBack(link) }
        )
    }
}

/**
 * The column scrolls vertically and wraps its height, so a long list stays reachable inside the
 * sheet.
 */
@Composable
fun PdpComponents(pdpComponents: List<PdpProductDetailsBottomSheetComponent>, onLinkClick: (String) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The when has no else branch and matches on the sealed type, so adding a new subtype
        // forces a matching branch here. For example, the list [Header, TableRow, LineBreak] gives
        // a header, then one row, then a divider.
        pdpComponents.forEach { component ->
            when (component) {
                is PdpProductDetailsBottomSheetComponent.TableRowComponent -> {
                    TableRow(
                        rowName = component.rowName,
                        rowValue = component.rowValue
                    )
                }
                is PdpProductDetailsBottomSheetComponent.HeaderComponent -> {
                    HeaderText(
                        text = component.header
                    )
                }
                is PdpProductDetailsBottomSheetComponent.ParagraphComponent -> {
                    ParagraphWithLinks(
                        text = component.paragraphText,
                        onLinkClick = onLinkClick
                    )
                }
                is PdpProductDetailsBottomSheetComponent.LineBreakComponent -> {
                    LineBreak()
                }
            }
        }
    }
}

@Composable
fun TableRow(rowName: String, rowValue: String) {
    // Rows have no top padding, only 16dp at the bottom, so consecutive rows are spaced evenly and
    // the first row sits right under whatever comes before it.
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The fixed 136dp label width, which includes 8dp of end padding, lines the values up in
        // one column across all rows.
        Text(

            text = rowName,
            modifier = Modifier.width(136.dp).padding(end = 8.dp),
            color = ColorPalette.textColor,
            fontSize = FontSizes.bodySize,
            fontWeight = FontWeight.Bold
        )

        // With no width set, the value takes the rest of the row beside the label column.
        Text(

            text = rowValue,
            color = ColorPalette.textColor,
            fontSize = FontSizes.bodySize

        )
    }
}

@Composable
fun HeaderText(
    text: String
) {
    // Its 24dp vertical padding gives headers more space than table rows get.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                vertical = 24.dp,
                horizontal = 16.dp
            ),
        color = ColorPalette.textColor,
        fontSize = FontSizes.headerSize,
        fontWeight = FontWeight.Bold
    )
}

@Composable
fun LineBreak() {
    // The divider has 16dp above it and 8dp below it, so the gap is not symmetric.
    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 8.dp),
        color = ColorPalette.dividerColor,
        thickness = 1.dp
    )
}

@Composable
fun ParagraphWithLinks(
    text: String,
    onLinkClick: (String) -> Unit,
) {
    // Sets colour and size through the local text style; HtmlText (html/) is given the same two
    // explicitly, and its links report their URL to onLinkClick.
    CompositionLocalProvider(
        LocalTextStyle provides LocalTextStyle.current.copy(
            color = ColorPalette.paragraphColor,
            fontSize = FontSizes.bodySize
        )
    ) {
        // Line height and letter spacing are left unspecified, and maxLines is Int.MAX_VALUE, so
        // no line limit is requested for the paragraph.
        HtmlText(
            text = text,
            textColor = ColorPalette.paragraphColor,
            fontSize = FontSizes.bodySize,
            lineHeight = TextUnit.Unspecified,
            maxLines = Int.MAX_VALUE,
            letterSpacing = TextUnit.Unspecified,
            linkClicked = onLinkClick
        )
    }
}
