package com.raltevo.android.vhbuildertools.clicklisteners

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.raltevo.android.vhbuildertools.analytics.FirebaseAnalyticsEventData
import com.raltevo.android.vhbuildertools.search3.HideAfterAnimationListener
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker
import uk.co.ralvavio.nbrownapp.screens.productSearch.RecentSearchesAdapter
import uk.co.ralvavio.nbrownapp.screens.productSearch.RecentSearchesStorage

/** The recent searches header's clear button: empties the stored searches and fades the list out. */
class ClearRecentSearchesClickListener(val adapter: RecentSearchesAdapter) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = view.context
        // Storage is emptied before reloadSearches so the reload reads the empty list
        // rather than the old one.
        RecentSearchesStorage.saveRecentSearches(context, ArrayList())
        adapter.reloadSearches()
        adapter.onRecentSearchesCleared?.invoke()
        // Fade the recent searches out, then hide them
        val animator = ValueAnimator.ofFloat(1.0f, 0.0f)
        animator.duration = 400L
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener { adapter.recyclerView.alpha = it.animatedValue as Float }
        animator.addListener(HideAfterAnimationListener(adapter))
        animator.start()
        FirebaseEventTracker.getInstance()
            .logProductEvent(FirebaseAnalyticsEventData("recent_search_clear"))
    }
}
