/*
 * Abstract data-binding base for a reviews screen with a review prompt, a Compose view, and tabs
 * over a view pager. It keeps all four views it receives. A subclass implements setViewModel,
 * which takes a PromptState.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import com.raltevo.android.vhbuildertools.home.PromptState;
import com.google.android.material.tabs.TabLayout;

import uk.co.ralvavio.nbrownapp.screens.productReviews.ReviewPrompt;
import uk.co.ralvavio.nbrownapp.ui.CustomViewPager;

public abstract class ReviewsFragmentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ReviewPrompt reviewPrompt;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final CustomViewPager viewPager;
    /**
     * Holds the PromptState that setViewModel receives; nothing in this class assigns it.
     */
    public PromptState mViewModel;

    public ReviewsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ReviewPrompt reviewPrompt_, ComposeView composeView, TabLayout tabLayout, CustomViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reviewPrompt = reviewPrompt_;
        this.composeView = composeView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Annotated as nullable, so implementations must accept a null state.
     */
    public abstract void setViewModel(@Nullable PromptState promptState);
}
