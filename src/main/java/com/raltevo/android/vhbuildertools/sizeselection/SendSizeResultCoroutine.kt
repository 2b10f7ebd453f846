package com.raltevo.android.vhbuildertools.sizeselection

import com.raltevo.android.vhbuildertools.core.CoroutineScope
import com.raltevo.android.vhbuildertools.navigation3.Consumer
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails
import uk.co.ralvavio.nbrownapp.pdp.feature.bottomsheets.size.SizeResult

// Sends the matched size back through the result navigator.
class SendSizeResultCoroutine(
    private val matchSize: ProductDetails.Size,
    private val resultBackNavigator: Consumer
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the display name of the matched size is sent back, not the Size object.
        resultBackNavigator.accept(SizeResult(matchSize.displayName))
    }
}
