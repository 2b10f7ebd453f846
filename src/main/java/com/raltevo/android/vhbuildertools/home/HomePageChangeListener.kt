/*
 * Reacts to pager page selection: page 1 posts a nav event, hides the bottom bar and, for the
 * product list tab, logs analytics and activates it. Any other page deactivates that tab if it
 * exists, and page 0 also posts the opposite nav event and shows the bottom bar.
 */
package com.raltevo.android.vhbuildertools.home

import androidx.viewpager.widget.ViewPager
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.inspiration.ProductListFragment

class HomePageChangeListener(
    private val homeFragment: HomeFragment,
    private val pagerAdapter: HomePagerAdapter
) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {

        if (position == 1) {

            homeFragment.getMainActivity()?.navEvents?.setValue(Event(BasketTabArgs(true, position)))

            homeFragment.sharedState.bottomBarVisibility.setValue(Event(false))

            val fragment = pagerAdapter.getFragment(position)
            if (fragment is ProductListFragment) {
                homeFragment.logInspiredTabAnalytics()
                fragment.setActive(true)
                // Refreshes only a resumed fragment.
                if (fragment.isResumed) {
                    fragment.refreshIfStale()
                }
            }

        } else {
            // Guards getFragment(1) when only the home tab was added.
            if (pagerAdapter.fragments.size >= 2) {
                val fragment = pagerAdapter.getFragment(1)
                if (fragment is ProductListFragment) {
                    fragment.setActive(false)
                }
            }
        }

        if (position == HomeFragment.HOME_TAB_INDEX) {

            homeFragment.getMainActivity()?.navEvents?.setValue(Event(BasketTabArgs(false, position)))

            homeFragment.sharedState.bottomBarVisibility.setValue(Event(true))
        }
    }
}
