/*
 * Empties the home adapter's list, then asks the view model to reload home items.
 */
package com.raltevo.android.vhbuildertools.carousel


class AdapterRefreshLambda(private val fragment: HomeFragment) {
    operator fun invoke() {
        fragment.adapter.apply {
            // Submitting null clears the differ's current list before the refresh is requested.
            listDiffer.submitList(null, null)
        }
        fragment.viewModel.refreshHomeItems()
    }
}
