package com.raltevo.android.vhbuildertools.sizeselection

import com.ramcosta.composedestinations.result.ResultBackNavigator
import kotlinx.coroutines.CoroutineScope
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails
import uk.co.ralvavio.nbrownapp.pdp.feature.bottomsheets.size.SizeResult

// Sends the matched size back through the result navigator.
class SendSizeResultCoroutine(
    private val matchSize: ProductDetails.Size,
    private val resultBackNavigator: ResultBackNavigator<SizeResult?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the sku7 of the matched size is sent back, not the Size object.
        resultBackNavigator.navigateBack(SizeResult(matchSize.sku7))
    }
}
