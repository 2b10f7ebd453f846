package com.raltevo.android.vhbuildertools.checkout

import com.google.android.material.tabs.TabLayout

/**
 * Forwards tab selection events back to the owning [CheckoutDeliveryFragment].
 */
class TabSelectionListener(
    val owner: CheckoutDeliveryFragment,
) : com.google.android.material.tabs.c {
    override fun a(tab: TabLayout.Tab) {
        // No-op
    }

    /**
     * Only this callback changes state: it stores the selected tab's value in the view model's tab
     * state. The other two callbacks ignore their tab.
     */
    override fun b(tab: TabLayout.Tab) {
        owner.viewModel.tabState.selectedTab.k(tab.d)
    }

    override fun c(tab: TabLayout.Tab) {
        // No-op
    }
}
