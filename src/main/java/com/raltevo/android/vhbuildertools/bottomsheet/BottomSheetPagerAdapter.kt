/*
 * Adapts a list of BottomSheetTabPageObject items to a ViewPager. For each page it inflates the
 * layout, runs viewSetup and adds the view to the pager, which then uses that view as the page
 * key.
 */
package com.raltevo.android.vhbuildertools.bottomsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class BottomSheetPagerAdapter(
    val mContext: Context,
    val listOfPages: List<BottomSheetTabPageObject>
) : PagerAdapter() {

    override fun getCount(): Int = listOfPages.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun getPageTitle(position: Int): CharSequence = listOfPages[position].title

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        // attachToRoot is false because addView below attaches the view; passing collection still
        // gives the view its layout params.
        val view = LayoutInflater.from(mContext).inflate(
            listOfPages[position].resourceId,
            collection,
            false
        ) as ViewGroup
        listOfPages[position].viewSetup(view)
        collection.addView(view)
        return view
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }
}
