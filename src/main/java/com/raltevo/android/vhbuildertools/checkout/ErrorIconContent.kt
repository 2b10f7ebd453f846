/*
 * Puts the checkout error item in a padded Box. The fragment is held only so it can be passed to
 * CheckoutErrorContent, which renders the item's body inside the LabeledItem.
 */
package com.raltevo.android.vhbuildertools.checkout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.messages.AlertType
import com.raltevo.android.vhbuildertools.messages.LabeledItem
import com.raltevo.android.vhbuildertools.resources3.DrawableIds
import kotlin.jvm.functions.Function2

/**
 * Composable content showing an error item with a minus-circle icon for the checkout delivery screen.
 */
class ErrorIconContent(val fragment: CheckoutDeliveryFragment) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // The outer Box insets by 12dp horizontally, and LabeledItem adds another 12dp, so the
        // icon and text sit 24dp in from each side and 16dp from the top and bottom.
        Box(modifier = Modifier.padding(horizontal = 12.dp, vertical = 16.dp), contentAlignment = Alignment.TopStart) {
            // The ERROR alert type and minus-circle icon mark this as a failure item.
            // composableContent is shared from CheckoutComposables, while the content lambda
            // supplies the text for this fragment.
            LabeledItem(
                alertType = AlertType.ERROR,
                modifier = Modifier.padding(horizontal = 12.dp),
                drawableId = DrawableIds.icon_minus_circle_black,
                composableContent = CheckoutComposables.composableContent,
                content = {
                    CheckoutErrorContent(fragment)
                }
            )
        }
    }
}
