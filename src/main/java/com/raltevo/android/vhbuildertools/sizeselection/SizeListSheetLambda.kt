package com.raltevo.android.vhbuildertools.sizeselection

import com.raltevo.android.vhbuildertools.manualaddress.ResultForwarder
import com.raltevo.android.vhbuildertools.layout.BottomSheetScope
import com.raltevo.android.vhbuildertools.navigation3.Consumer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails

// Bottom sheet content showing the size grid; the size click handler is built from the result navigator.
class SizeListSheetLambda(
    private val sizes: Array<ProductDetails.Size>,
    private val resultBackNavigator: Consumer,
    private val selectedSize: MutableState
) : (BottomSheetScope, Composer, Int) -> Unit {
    override fun invoke(bottomSheet: BottomSheetScope, composer: Composer, changed: Int) {
        // The first 0x11 bit set alone means nothing changed, so the body is skipped when the
        // composer allows it.
        if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
            composer.skipToGroupEnd()
        } else {
            // A null value means no size is selected yet.
            val selected = selectedSize.value as String?
            val composerImpl = composer as Composer
            composerImpl.startReplaceGroup(766903922)
            val navigatorChanged = composerImpl.changed(resultBackNavigator)
            var onSizeClick = composerImpl.rememberedValue()
            // The click handler is rebuilt only when the navigator changes, so the grid gets the
            // same instance across recompositions.
            if (navigatorChanged || onSizeClick === Composer.Empty) {
                onSizeClick = ResultForwarder(resultBackNavigator, 2)
                composerImpl.updateRememberedValue(onSizeClick)
            }
            composerImpl.endReplaceGroup()
            SizeGrid(sizes, selected, onSizeClick as Function1<*, *>, composerImpl, 0)
        }
    }
}
