/*
 * Gives CloseAccountFragment its Hilt dependency graph and a context that can reach it. The
 * FragmentComponentManager is built once, on first demand, behind a lock. Each onAttach overload
 * first sets up the context wrapper and then injects fields. Injection takes the generated
 * component, casts it to the resources3 FragmentComponent, and stores the analytics tracker in
 * CloseAccountFragment.analyticsService. The wrapper, the flag it is built with, and the injected
 * flag are shared by getContext, onAttach and onGetLayoutInflater.
 */
package com.raltevo.android.vhbuildertools.closeaccount;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService;
import com.raltevo.android.vhbuildertools.main.BaseFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked read in generatedComponent sees a fully built manager from
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * When true, getContext hands back the wrapper even after super.getContext() has gone null.
     */
    public boolean contextWrapperNeeded;
    /**
     * Stays true after the first injection, so a later onAttach does not overwrite
     * analyticsService.
     */
    public boolean injected;

    public ContextWrapper contextWrapper;

    public HiltFragmentBase() {
        this.injected = false;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper viewContext = contextWrapper;
        // On a second attach the old wrapper must resolve to this same activity; a different one
        // fails the state check before anything is rebuilt.
        Preconditions.checkState(viewContext == null || FragmentComponentManager.findActivity(viewContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater so views inflated for this fragment get a context that carries the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second null check inside the lock stops two racing threads from each
                // creating a manager.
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

    public final void initContextWrapper() {
        // Built once; the flag is read from the same base context that the wrapper was built from.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless the flag asks to keep the wrapper; otherwise it
        // builds the wrapper lazily and returns it.
        if (super.getContext() == null && !contextWrapperNeeded) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void injectComponent() {
        if (!injected) {
            injected = true;
            // Needs the generated component to be a resources3 FragmentComponent and this object
            // to be a CloseAccountFragment; otherwise the casts throw ClassCastException.
            final com.raltevo.android.vhbuildertools.resources3.FragmentComponent fragmentComponent = (com.raltevo.android.vhbuildertools.resources3.FragmentComponent) generatedComponent();
            final CloseAccountFragment fragment = (CloseAccountFragment)this;
            fragment.analyticsService = (AnalyticsService) fragmentComponent.singletonCtx.analyticsTracker.get();
        }
    }
}
