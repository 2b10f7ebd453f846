/*
 * Animator listener for the recent searches adapter. When an animation ends, it hides the
 * adapter's recycler view and resets its alpha to fully opaque; start, repeat and cancel do
 * nothing.
 */
package com.raltevo.android.vhbuildertools.search3;

import android.animation.Animator;
import android.view.View;

import uk.co.ralvavio.nbrownapp.screens.productSearch.RecentSearchesAdapter;

/**
 * Hides the list once the animation ends and restores its full alpha.
 */
public final class HideAfterAnimationListener implements Animator.AnimatorListener {
    public final RecentSearchesAdapter owner;

    public HideAfterAnimationListener(RecentSearchesAdapter owner) {
        this.owner = owner;
    }

    /**
     * Left empty because a cancelled animator still reports onAnimationEnd, so the list is hidden
     * on cancel too.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        RecentSearchesAdapter adapter = owner;
        adapter.getRecyclerView().setVisibility(View.GONE);
        // Alpha is restored after hiding, so the list does not appear faded the next time it is
        // made visible.
        adapter.getRecyclerView().setAlpha(1.0f);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
