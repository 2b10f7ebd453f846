/*
 * Wraps a ShopPageFragment and an action code as a no-argument callback for the error view. Code 0
 * hides the category list; any other code emits a loading event, reloads the categories and makes
 * the list visible again.
 */
package com.raltevo.android.vhbuildertools.shopcategories

import android.view.View
import com.raltevo.android.vhbuildertools.apifeedback.Event

// action: 0 = hide the list, otherwise = reload the categories and show the list
class CategoriesFragmentRunnable(
    val fragment: ShopPageFragment,
    val action: Int
) : Function0<Unit> {

    override fun invoke() {
        when (action) {
            0 -> fragment.binding.recycler.visibility = View.GONE
            else -> {
                fragment.viewModel.loadingState.value = Event(true)
                fragment.viewModel.loadCategories()
                fragment.binding.recycler.visibility = View.VISIBLE
            }
        }
    }

}
