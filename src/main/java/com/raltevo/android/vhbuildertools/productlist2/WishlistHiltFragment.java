/*
 * Adds dependency injection to ProductListFragment. On attach it wraps the host context, builds a
 * FragmentComponentManager on first request, and fills analyticsService and wishlistStore once
 * from the component's singletonCtx. The wrapped context is what getContext returns and what
 * inflaters are cloned with, and ViewModels come from a factory that DefaultViewModelFactories
 * layers over the superclass one.
 */
package com.raltevo.android.vhbuildertools.productlist2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;
import androidx.lifecycle.ViewModelProvider;

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService;
import com.raltevo.android.vhbuildertools.resources3.FragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistDataMarker;

public abstract class WishlistHiltFragment extends com.raltevo.android.vhbuildertools.main.BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * The manager is checked once outside and once inside componentLock. volatile ensures that a
     * thread skipping the lock sees the finished manager, and concurrent first calls build only
     * one.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes when no component context exists yet or when it was made for this same activity;
        // attaching again to another activity throws IllegalStateException.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive the component-wrapped context instead of the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public ContextWrapper componentContext;
    public boolean hasBaseContext;

    public final void initializeComponentContext() {
        // Runs once, so later attaches keep the first wrapper; the activity check in onAttach
        // guards against a changed host for this reason.
        if (componentContext == null) {
            Context baseContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(baseContext, this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            // The flag is set before injecting, so repeated attach calls through either onAttach
            // overload inject at most once.
            injected = true;
            Object component = generatedComponent();
            // Both casts require this object to be a ProductListFragment; otherwise
            // ClassCastException is thrown.
            ProductListFragment hiltFragment = ((ProductListFragment) this);
            hiltFragment.analyticsService = (AnalyticsService)((FragmentComponent)component).singletonCtx.analyticsTracker.get();
            ProductListFragment hiltFragment_ProductListFragment2 = ((ProductListFragment) this);
            // wishlistStore is filled from the component's tokenApi provider, cast to
            // WishlistDataMarker.
            hiltFragment_ProductListFragment2.wishlistStore = (WishlistDataMarker)((FragmentComponent)component).singletonCtx.tokenApi.get();
        }

    }
}
