/*
 * Base fragment that connects dependency injection through a FragmentComponentManager. On attach
 * it builds a context wrapper once and then injects once, with the injected flag turning later
 * attaches into no-ops. generatedComponent creates the manager lazily under componentLock.
 * getContext and onGetLayoutInflater hand out wrapped contexts so that inflated views can reach
 * the component. Injection casts this to ProductListFragment, so a subclass must be that type.
 */
package com.raltevo.android.vhbuildertools.inspiration;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService;
import com.raltevo.android.vhbuildertools.main.MainScreenBase;
import com.raltevo.android.vhbuildertools.resources3.AppComponent2;
import com.raltevo.android.vhbuildertools.resources3.FragmentComponent;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import com.raltevo.android.vhbuildertools.wishlist.WishListManager;

public abstract class HiltFragment extends MainScreenBase implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so the unlocked first check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();
    public boolean hasBaseContext;
    public ContextWrapper componentManager;
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper hostActivity = this.componentManager;

        // The check passes on the first attach because no wrapper exists yet. After that the
        // wrapper's activity must be the new activity, so reattaching to a different activity
        // fails.
        boolean isSameContext = hostActivity == null || FragmentComponentManager.findActivity(hostActivity) == activity;
        Preconditions.checkState(isSameContext, "onAttach called multiple times with different Context! Hilt Fragments " + "should not be retained.");

        this.ensureComponentManager();
        this.injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Runs the same two steps as the Activity overload; the null check and the injected flag
        // keep a second call from repeating them.
        this.ensureComponentManager();
        this.injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater originalInflater = super.onGetLayoutInflater(savedInstanceState);

        // Inflated views get a context wrapped around this fragment, so they can reach its
        // component.
        return originalInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(originalInflater, this));
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before the casts, so if injection throws, it is not retried on a
            // later attach.
            this.injected = true;
            Injectable appComponent = (Injectable) this.generatedComponent();

            // Any subclass other than ProductListFragment throws ClassCastException here.
            ProductListFragment productListFragment = (ProductListFragment) this;
            // Dependencies come from the singleton component held by the fragment component.
            AppComponent2 singletonCtx = ((FragmentComponent) appComponent).singletonCtx;

            productListFragment.analyticsService = (AnalyticsService) singletonCtx.analyticsTracker.get();

            // The graph provides no WishListManager; the app-wide instance is used.
            productListFragment.homeViewModel = WishListManager.Companion.getInstance();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.componentLock) {
                // The second null check inside the lock stops two threads from each creating a
                // manager.
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }

        return this.component.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // The wrapper is built from the base context only once; later calls keep the first
            // one.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach, when the base context is null and the flag is false. Once
        // hasBaseContext is true, the existing wrapper is returned even if the base context is
        // null.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        } else {
            this.ensureComponentManager();
            return this.componentManager;
        }
    }
}
