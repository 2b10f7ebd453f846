/*
 * Connects CheckoutDeliveryFragment to Hilt by hand: the first attach wraps the host context once,
 * then fills the subclass's abTestingService and analyticsService from the singleton component at
 * most once. generatedComponent() lazily builds a single FragmentComponentManager, and injection
 * reads its component from it. getContext() returns the wrapper built during attach, and layout
 * inflation and the default ViewModel factory are also routed through Hilt helpers. Both onAttach
 * overloads call initComponentContext() before injectIfNeeded(), because injection relies on the
 * wrapper existing first.
 */
package com.raltevo.android.vhbuildertools.checkout;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService;
import com.raltevo.android.vhbuildertools.init.ABTestingService;
import com.raltevo.android.vhbuildertools.resources3.AppComponent2;
import com.raltevo.android.vhbuildertools.resources3.FragmentComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseCheckoutFragment extends CheckoutHostFragment
        implements GeneratedComponentManager<Object> {
    /**
     * Cached wrapper around the host context. It is null until initComponentContext() first runs,
     * and nothing here resets it afterwards.
     */
    public ContextWrapper componentContext;
    /**
     * Read when the wrapper is built. When true, getContext() keeps returning the wrapper after
     * the host context is gone.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so the double-checked creation in generatedComponent() publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Lock-free fast path once the manager exists. The second check inside the lock stops two
        // racing threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initComponentContext() {
        // Built once; later calls keep the first wrapper even if super.getContext() would now
        // return a different context.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        // The flag is set before the lookups, so if the cast or a provider throws, later attaches
        // will not try again.
        if (!this.injected) {
            this.injected = true;
            // This cast throws ClassCastException for any subclass other than
            // CheckoutDeliveryFragment.
            CheckoutDeliveryFragment fragment = (CheckoutDeliveryFragment) this;
            AppComponent2 appComponent = ((FragmentComponent) generatedComponent()).singletonCtx;
            fragment.abTestingService = (ABTestingService) appComponent.visitorTracker.get();
            fragment.analyticsService = (AnalyticsService) appComponent.analyticsTracker.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // Fails when a wrapper already exists for a different activity, so one fragment instance
        // cannot be attached to two activities.
        Preconditions.checkState(context == null
                || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The context must exist before injection, because generatedComponent() may need it.
        initComponentContext();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a Hilt wrapper, so views inflated for this fragment see a
        // context tied to it.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory so that ViewModels requested without an explicit
        // factory go through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null when the fragment is detached unless the get-context fix was reported
        // disabled, in which case the cached wrapper is returned anyway.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }
}
