package com.raltevo.android.vhbuildertools.credit

import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails

/**
 * Size tapped in the size section: state is the coroutine scope,
 * host the sizes, eventSink the size result navigator, navigator the selected size state and presenter
 * the in-stock state.
 */
@Suppress("UNCHECKED_CAST")
class SizeSelectionHandler(
    val state: Any?,
    val host: Any?,
    val eventSink: Any?,
    val navigator: Any?,
    val presenter: Any?,
) : (Any) -> Unit {
    override fun invoke(event: Any) {
        val selectedSize = event as String
        val selectedSizeState = navigator as androidx.compose.runtime.MutableState<String>
        val currentSize = selectedSizeState.value as String
        val isInStock = (presenter as androidx.compose.runtime.MutableState<*>).value as Boolean

        // A size coroutine starts only when stock is available and the size has changed.
        // Reselecting the current size does nothing here.
        if (isInStock && currentSize != selectedSize) {
            // Only in-stock sizes whose sizeValue() matches can be chosen. An unknown or
            // out-of-stock value starts no coroutine.
            val foundSize = (host as Array<ProductDetails.Size>).firstOrNull {
                it is ProductDetails.InStockSize && it.name == selectedSize
            }
            if (foundSize != null) {
                val updateSize = com.raltevo.android.vhbuildertools.sizeselection.SendSizeResultCoroutine(foundSize, eventSink as com.ramcosta.composedestinations.result.ResultBackNavigator<uk.co.ralvavio.nbrownapp.pdp.feature.bottomsheets.size.SizeResult?>)
                // The update is launched on state's scope with the rz.o.a context. This
                // differs from the view model scope used by the credit branches.
                ((state as kotlinx.coroutines.CoroutineScope)).launch(kotlinx.coroutines.Dispatchers.Main, block = updateSize)
            }
        }
        (navigator as androidx.compose.runtime.MutableState<String>).value = selectedSize
    }
}
