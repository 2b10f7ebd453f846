/*
 * Base for the product search fragment that injects its analytics service when attached. Each
 * onAttach overload makes sure the context wrapper exists and then calls injectFragment, which
 * does its work only once per instance. generatedComponent creates the FragmentComponentManager
 * lazily under a lock. getContext and the layout inflater return contexts wrapped for this
 * fragment.
 */
package com.raltevo.android.vhbuildertools.search3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import com.raltevo.android.vhbuildertools.main.BaseFragment;
import com.raltevo.android.vhbuildertools.resources3.FragmentComponent;
import uk.co.ralvavio.nbrownapp.screens.productSearch.ProductSearchFragment;

public abstract class BaseProductSearchFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();
    public boolean disableGetContext;
    public boolean injected = false;
    public ContextWrapper componentManager;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // Once a wrapper exists, its activity must match the one attaching now; a first attach,
        // with a null wrapper, always passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectFragment();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectFragment();
    }

    /**
     * Setting injected first means a second attach skips this. The component is cast through
     * SearchScreenHolder to FragmentComponent, and the tracker value is stored on this instance as
     * a ProductSearchFragment, so the cast fails for any other subclass.
     */
    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            SearchScreenHolder holder = (SearchScreenHolder) generatedComponent();
            ((ProductSearchFragment) this).analyticsService = (AnalyticsService) ((FragmentComponent) holder).singletonCtx.analyticsTracker.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the clone receive a context wrapped for this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field ensures at most one manager is created,
        // even when threads race.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the inherited default factory for view models requested
        // without an explicit one.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        // Builds the wrapper and reads the fix flag once, both from the unwrapped super context;
        // later calls change nothing.
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With no host context, null is returned unless the fix flag is disabled; otherwise the
        // wrapper is built if needed and returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }
}
