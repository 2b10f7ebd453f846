/*
 * Hilt wiring for OrderConfirmationFragment: attaching builds a context wrapper once, then injects
 * only analyticsService, taken from the singleton component, at most once. generatedComponent()
 * creates a single FragmentComponentManager on demand, and that manager is the source of the
 * component. getContext() returns the cached wrapper, while the inflater and the default ViewModel
 * factory are wrapped through Hilt helpers. Injection relies on the wrapper existing first, so
 * both onAttach overloads call initComponentContext() before injectIfNeeded().
 */
package com.raltevo.android.vhbuildertools.checkout;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService;
import com.raltevo.android.vhbuildertools.resources3.AppComponent2;
import com.raltevo.android.vhbuildertools.resources3.FragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import uk.co.ralvavio.nbrownapp.screens.checkout.OrderConfirmationFragment;

public abstract class BaseOrderConfirmationFragment extends CheckoutHostFragment
        implements GeneratedComponentManager<Object> {
    /**
     * Set once by initComponentContext() and returned by getContext(). Nothing here clears it.
     */
    public android.content.ContextWrapper componentContext;
    /**
     * Captured when the wrapper is built. Before that it is false, so a detached getContext()
     * returns null.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so that generatedComponent() stays correct across threads under double-checked locking.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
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
        // Both fields are written together, and only on the first call that finds no wrapper.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            // The flag flips first, so a failure here is not retried on a later attach. The cast
            // to OrderConfirmationFragment below throws for any other subclass.
            this.injected = true;
            AppComponent2 appComponent = ((FragmentComponent) generatedComponent()).singletonCtx;
            ((OrderConfirmationFragment) this).analyticsService = (AnalyticsService) appComponent.analyticsTracker.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        // marks the superclass attach step as called
        super.onAttach(activity);
        android.content.ContextWrapper context = this.componentContext;
        // Throws if an earlier attach built the wrapper from another activity. The first attach
        // always passes because the wrapper is still null.
        Preconditions.checkState(context == null
                || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // Each call clones the inflater around a fresh Hilt wrapper of that inflater, rather than
        // reusing componentContext.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }
}
