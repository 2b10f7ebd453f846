/*
 * Turns a single callback value into a PdpViewModel call, with kind fixing how the value is read.
 */
package com.raltevo.android.vhbuildertools.bag2

import com.raltevo.android.vhbuildertools.productsource.ProductDataRepository
import com.raltevo.android.vhbuildertools.pdpevents2.RecommendationCarouselScrollEvent
import com.raltevo.android.vhbuildertools.pdpevents.PdpViewModel
import uk.co.ralvavio.nbrownapp.core.compat.Product

class ProductActionHandler(private val viewModel: PdpViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when(kind){

            // Kinds 0 and 1 do the same thing: the value must be a Product and is passed to
            // onProductSelected.
            0-> {
                viewModel.onProductSelected(value as Product)
            }

            1-> {
                viewModel.onProductSelected(value as Product)
            }

            else-> {
                // For any other kind the value is a Boolean. True gives a LEFT scroll event and
                // false gives RIGHT, tagged with the repository's productId.
                val event = RecommendationCarouselScrollEvent(
                    if (value as Boolean) RecommendationCarouselScrollEvent.Direction.LEFT
                    else RecommendationCarouselScrollEvent.Direction.RIGHT,
                    (viewModel.repository as ProductDataRepository).productId
                )
                viewModel.analytics.track(event)
            }
        }

    }
}
