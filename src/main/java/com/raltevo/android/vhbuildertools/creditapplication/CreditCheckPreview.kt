/*
 * Previews CreditApplicationScreen in its PASS outcome with documents already loaded, the fullest
 * of the three credit-state previews. It builds a CreditApplicationStepThreeUiState holding two
 * DocumentItem entries with inline HTML and stub PDF loaders. It then remembers a no-op navigation
 * listener under a replace group and hands everything to the screen, together with callbacks from
 * p. Nothing is fetched: the HTML and PDF results are literals, so the preview renders the same
 * way on every run.
 */
package com.raltevo.android.vhbuildertools.creditapplication

import com.raltevo.android.vhbuildertools.creditapplication.CreditApplicationStepThreeUiState.DocumentItem
import com.raltevo.android.vhbuildertools.creditapplication.CreditApplicationStepThreeUiState.LoadedDocumentsUiState
import com.raltevo.android.vhbuildertools.filedownload.TitleUriEvent
import com.raltevo.android.vhbuildertools.network.Result2
import com.raltevo.android.vhbuildertools.creditapplication2.CreditNavConstants
import com.raltevo.android.vhbuildertools.creditapplication2.Strings
import com.raltevo.android.vhbuildertools.pz.p
import androidx.compose.runtime.Composer
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse

object CreditCheckPreview : Function2<Composer?, Int, Unit> {
    /**
     * The suppression covers casting the remembered value, typed Any?, back to (Any?) -> Unit, a
     * function-type cast that cannot be checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: Composer?,
        changed: Int
    ) {
        // Composition proceeds unless changed has 2 in its low two bits and the composer reports
        // skipping. With changed = 3, for instance, 3 and 3 is 3, so the body runs regardless of
        // skipping.
        if (((changed and 3) != 2 || !(composer as androidx.compose.runtime.Composer).skipping)) {
            // The first document, under Strings.pcci, carries HTML exercising h1 to h3 headings,
            // strong, em and inline code, a link, ordered and unordered lists and a blockquote.
            // The second, under Strings.agreement, is a table with a header row and two data rows.
            // Both getPdf lambdas return Result2.Success wrapping an empty byte stream, so any PDF
            // path reads zero bytes. The credit limit and APR are already formatted strings shown
            // as given, and all four trailing positional flags are false.
            val uiState = CreditApplicationStepThreeUiState(
                userName = "Jane Sample",
                status = CreditCheckResponse.CreditCheckStatus.PASS,
                creditBrandName = "BrandName",
                documentsUiState = LoadedDocumentsUiState(
                    listOf(
                        DocumentItem(
                            Strings.pcci,
                            html = "<html>\n" +
                                "    <body>\n" +
                                "        <h1>Header Level 1</h1>\n" +
                                "        <p><strong>Pellentesque habitant morbi tristique</strong> senectus et netus et malesuada" +
                                " fames ac turpis egestas. Vestibulum tortor quam, feugiat vitae, ultricies eget, tempor sit amet," +
                                " ante. Donec eu libero sit amet quam egestas semper. <em>Aenean ultricies mi vitae est.</em> " +
                                "Mauris placerat eleifend leo. Quisque sit amet est et sapien ullamcorper pharetra. Vestibulum erat" +
                                " wisi, condimentum sed, <code>commodo vitae</code>, ornare sit amet, wisi. Aenean fermentum, elit " +
                                "eget tincidunt condimentum, eros ipsum rutrum orci, sagittis tempus lacus enim ac dui. <a href=\"#\">" +
                                "Donec non enim</a> in turpis pulvinar facilisis. Ut felis.</p>\n" +
                                "        <h2>Header Level 2</h2>\n" +
                                "        <ol>\n" +
                                "            <li>Lorem ipsum dolor sit amet, consectetuer adipiscing elit.</li>\n" +
                                "            <li>Aliquam tincidunt mauris eu risus.</li>\n" +
                                "        </ol>\n" +
                                "        <blockquote>\n" +
                                "            <p>Lorem ipsum dolor sit amet, consectetur adipiscing elit. Vivamus magna. Cras" +
                                " in mi at felis aliquet congue. Ut a est eget ligula molestie gravida. Curabitur massa. Donec" +
                                " eleifend, libero at sagittis mollis, tellus est malesuada tellus, at luctus turpis elit sit" +
                                " amet quam. Vivamus pretium ornare est.</p>\n" +
                                "        </blockquote>\n" +
                                "        <h3>Header Level 3</h3>\n" +
                                "        <ul>\n" +
                                "            <li>Lorem ipsum dolor sit amet, consectetuer adipiscing elit.</li>\n" +
                                "            <li>Aliquam tincidunt mauris eu risus.</li>\n" +
                                "        </ul>\n" +
                                "        <b>Lorem ipsum dolor sit amet</b>\n" +
                                "    </body>\n" +
                                "</html>",
                            getPdf = {
                                Result2.Success("".byteInputStream())
                            }
                        ),
                        DocumentItem(
                            Strings.agreement,
                            html = "<html>\n" +
                                "    <body>\n" +
                                "        <table>\n" +
                                "            <tr>\n" +
                                "                <th>Company</th>\n" +
                                "                <th>Contact</th>\n" +
                                "                <th>Country</th>\n" +
                                "            </tr>\n" +
                                "            <tr>\n" +
                                "                <td>Alfreds Futterkiste</td>\n" +
                                "                <td>Maria Anders</td>\n" +
                                "                <td>Germany</td>\n" +
                                "            </tr>\n" +
                                "            <tr>\n" +
                                "                <td>Centro comercial Moctezuma</td>\n" +
                                "                <td>Francisco Chang</td>\n" +
                                "                <td>Mexico</td>\n" +
                                "            </tr>\n" +
                                "        </table>\n" +
                                "    </body>\n" +
                                "</html>",
                            getPdf = {
                                Result2.Success("".byteInputStream())
                            }
                        )
                    ),
                    0
                ),
                creditLimitValue = "£400",
                aprValue = "34.9%",
                false,
                false,
                false,
                false
            )
            val composerImpl = composer as androidx.compose.runtime.Composer
            // Opens a replace group around the remembered listener. It is closed by
            // endReplaceGroup before CreditApplicationScreen is emitted, so the screen's own
            // groups sit outside it.
            composerImpl.startReplaceGroup(-1806258225)
            var navActionListener = composerImpl.rememberedValue()
            // On first composition the slot holds Composer.Empty, so a no-op listener is stored.
            // Later passes get that same instance back, which keeps the listener argument stable
            // across recompositions.
            if (navActionListener === androidx.compose.runtime.Composer.Empty) {
                navActionListener = { _: Any? -> }
                composerImpl.updateRememberedValue(navActionListener)
            }
            composerImpl.endReplaceGroup()
            // navActionListener is cast back from Any?, and showSnackBarListener and
            // onNavigateToLoginScreen come from p called with empty CreditNavConstants and
            // TitleUriEvent arrays. The composer and 48 fill the last two positional arguments.
            CreditApplicationScreen(
                uiState = uiState,
                navActionListener = navActionListener as (Any?) -> Unit,
                showSnackBarListener = p(arrayOf<CreditNavConstants>()),
                onNavigateToLoginScreen = p(arrayOf<TitleUriEvent>()),
                composerImpl,
                48
            )
        } else (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
    }
}
