/*
 * Holds the size guide collection chosen once from the brand: JACAMO gets the collection named
 * "Menswear", every other brand "Womenswear", exposed read-only through collectionUi.
 */
package uk.co.ralvavio.nbrownapp.sizeguide

import androidx.lifecycle.ViewModel
import branding.Brand
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class SizeGuideViewModel(val brand: Brand) : ViewModel() {

    private val collectionState: MutableStateFlow<SizeGuideUiState>

    val collectionUi: StateFlow<SizeGuideUiState>

    init {
        // first throws NoSuchElementException if SizeGuideData has no collection with that name.
        val collection: ProductCollection = SizeGuideData.collections.first { collection ->
            collection.name == if (brand == Brand.JACAMO) "Menswear" else "Womenswear"
        }

        collectionState = MutableStateFlow(SizeGuideUiState(collection))
        collectionUi = collectionState.asStateFlow()
    }
}
