/*
 * Adds Hilt injection to a BaseFragment subclass. On either attach path, the fragment wraps its
 * context once in a component context wrapper and runs the injector once. getContext and the
 * layout inflater hand out that wrapper, so lookups resolve through the fragment's component. The
 * component manager is created lazily under a lock, and view models get Hilt's default factory.
 * Injection takes the analytics tracker from the component's singleton context.
 */
package com.raltevo.android.vhbuildertools.address6;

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
import com.raltevo.android.vhbuildertools.resources3.FragmentComponent;

public abstract class HiltBaseDialogFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    /**
     * Declared volatile so the unlocked first check in generatedComponent sees a manager that
     * another thread has fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContext;
    /**
     * Set before the injector is read, so a second attach does not inject again.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();

    @Override
    public final void onAttach(Activity activity) {
        boolean valid = true;
        super.onAttach(activity);
        ContextWrapper hostActivity = this.componentContext;
        // After a wrapper is cached, attaching to a different activity fails the check with
        // IllegalStateException; the first attach has no wrapper yet and passes.
        if (hostActivity != null && FragmentComponentManager.findActivity(hostActivity) != activity) {
            valid = false;
        }
        Preconditions.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a wrapper bound to this fragment, so inflated views see the
        // fragment's component context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: only the first caller builds the manager, and later calls skip
        // the lock.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null while detached, unless the get-context fix is disabled; in that case the
        // cached wrapper is still returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        injectIfNecessary();
        return this.componentContext;
    }

    public final void injectIfNecessary() {
        // Runs only once: after the wrapper is cached, later calls keep both it and the
        // disableGetContext flag unchanged.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // The cast below requires this object to be an AddressNewOrEditFragment; any other
            // subclass throws ClassCastException here.
            FragmentComponent injector = (FragmentComponent) generatedComponent();
            ((AddressNewOrEditFragment) this).analyticsService = (AnalyticsService) injector.singletonCtx.analyticsTracker
                    .get();
        }
    }
}
