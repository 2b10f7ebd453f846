/*
 * Feeds a pager from two parallel lists, adding one fragment and one title per page through
 * addFragment. instantiateItem writes back whatever fragment the fragment manager returns, which
 * may be a restored instance. getFragment therefore hands out the live fragment, not necessarily
 * the one first added.
 */
package com.raltevo.android.vhbuildertools.home

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class HomePagerAdapter(supportFragmentManager: FragmentManager) :
    FragmentPagerAdapter(supportFragmentManager) {

    val fragments = ArrayList<Fragment>()
    val fragmentsTitles = ArrayList<CharSequence>()

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        fragments[position] = fragment
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return fragmentsTitles[position]
    }

    /**
     * Both lists must grow together, because getPageTitle looks up titles by the same position as
     * fragments.
     */
    fun addFragment(fragment: Fragment, title: CharSequence) {
        fragments.add(fragment)
        fragmentsTitles.add(title)
    }

    fun getFragment(position: Int): Fragment = fragments[position]
}
