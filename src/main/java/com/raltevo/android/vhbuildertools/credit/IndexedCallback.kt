/*
 * Packs many single-argument callbacks into one function object, with the constructor's kind
 * choosing which branch of invoke runs. Most branches only cast the argument to the type that
 * callback expects and return Unit, so a wrong or null argument throws at the cast. The other
 * branches compute something: an HTML-node test, border drawing handed to TableBorderLine,
 * navigation argument typing, a product view-type test and a breadcrumb name lookup. Kind is fixed
 * at construction, so an instance takes the same branch on every call.
 */
package com.raltevo.android.vhbuildertools.credit

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.dp
import androidx.navigation.NavArgumentBuilder
import com.raltevo.android.vhbuildertools.address.ErrorAction
import com.raltevo.android.vhbuildertools.addresssearch.CreditResult
import com.raltevo.android.vhbuildertools.composables.HtmlElement
import com.raltevo.android.vhbuildertools.composables.HtmlNode
import com.raltevo.android.vhbuildertools.composables.LinkAction
import com.raltevo.android.vhbuildertools.navargs.ArgumentTypes
import androidx.navigation.NavType
import com.raltevo.android.vhbuildertools.productlist2.PlpProductViewModel
import com.raltevo.android.vhbuildertools.search.SearchServiceResponse
import com.raltevo.android.vhbuildertools.theme.ColorPalette
import uk.co.ralvavio.nbrownapp.account.data.getcustomeraddresses.AddressesResponse

// One shared callback body; kind selects which of the callbacks this instance stands for.
class IndexedCallback(@JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * Returns Unit, a Boolean or the breadcrumb name depending on kind, so a caller must know
     * which kind it built to use the result.
     */
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                obj as SearchResultCard
                return Unit
            }
            1 -> {
                obj as SemanticsPropertyReceiver
                return Unit
            }
            2 -> {
                obj as LinkAction
                return Unit
            }
            3 -> {
                val node = obj as HtmlNode
                // True only for an element whose children list is empty; for example, a text node
                // or an element with one child both give false.
                return node is HtmlElement && node.children.isEmpty()
            }
            4, 5, 6 -> {
                // A new TableBorderLine is built on each call with the same kind, so its own
                // branching sees 4, 5 or 6 and draws on the given DrawScope.
                TableBorderLine(kind).invoke(obj as DrawScope)
                return Unit
            }
            7 -> {
                obj as String
                return Unit
            }
            8 -> {
                obj as String
                return Unit
            }
            9 -> {
                obj as CreditResult
                return Unit
            }
            10 -> {
                obj as String
                return Unit
            }
            11 -> {
                obj as String
                return Unit
            }
            12 -> {
                obj as CreditResult
                return Unit
            }
            13 -> {
                obj as AddressesResponse
                return Unit
            }
            14 -> {
                obj as ErrorAction
                return Unit
            }
            15 -> {
                obj as AddressesResponse
                return Unit
            }
            16 -> {
                obj as ErrorAction
                return Unit
            }
            17 -> {
                obj as AddressesResponse
                return Unit
            }
            18 -> {
                obj as ErrorAction
                return Unit
            }
            19 -> {
                obj as AddressesResponse
                return Unit
            }
            20 -> {
                obj as ErrorAction
                return Unit
            }
            21 -> {
                obj as AddressesResponse
                return Unit
            }
            22 -> {
                obj as ErrorAction
                return Unit
            }
            23 -> {
                obj as AddressesResponse
                return Unit
            }
            24 -> {
                obj as ErrorAction
                return Unit
            }
            25 -> {
                val arg = obj as NavArgumentBuilder
                // Kind 25 takes its type from ArgumentTypes, while kinds 26 and 27 both set the
                // built-in integer type.
                arg.type = ArgumentTypes.argType
                return Unit
            }
            26 -> {
                val arg = obj as NavArgumentBuilder
                arg.type = NavType.IntType
                return Unit
            }
            27 -> {
                val arg = obj as NavArgumentBuilder
                arg.type = NavType.IntType
                return Unit
            }
            28 -> {
                val product = obj as PlpProductViewModel
                // True only when viewType equals 5; any other view type gives false.
                return product.viewType == 5
            }
            else -> {
                // Any kind not matched above, such as 29 or a negative value, lands here, expects
                // a breadcrumb and returns its name.
                val breadcrumb = obj as SearchServiceResponse.Breadcrumbs
                return breadcrumb.name
            }
        }
    }
}
