/*
 * Hooks a payment fragment into Hilt injection: on attach it wraps the host context in a
 * fragment-bound wrapper, then fills OtherAmountFragment's analytics service from a lazily built
 * component. getContext and onGetLayoutInflater hand out that wrapper rather than the raw context,
 * and view-model creation goes through Hilt's factory. The wrapper and the injected flag are
 * per-instance state set once, and each onAttach runs initContextWrapper before inject. Because
 * inject casts this to OtherAmountFragment, attaching any other subclass throws
 * ClassCastException.
 */
package com.raltevo.android.vhbuildertools.otheramount;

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

public abstract class BasePaymentFragment extends com.raltevo.android.vhbuildertools.makeAPayment.BasePaymentFragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment whose wrapper was built for one activity must not be attached to another,
        // because the wrapper and component stay bound to the first.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    public final void initContextWrapper() {
        // Only the first call builds the wrapper, so later calls, including those from getContext,
        // reuse the same context.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // When this flag is true, getContext still returns the wrapper after
            // super.getContext() has gone null.
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        // Both onAttach overloads can run, and the flag keeps the service from being assigned
        // twice.
        if (!injected) {
            injected = true;
            ((OtherAmountFragment) this).analyticsService = (AnalyticsService) ((FragmentComponent) generatedComponent()).singletonCtx.analyticsTracker.get();
        }
    }

    // Clones the inflater into a context wrapper bound to this fragment
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking: the volatile field publishes the manager to other
        // threads, and the lock makes sure only one manager is ever built.
        if (componentManager == null) {
            synchronized (lock) {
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

    public boolean hasHiltContext;

    @Override
    public final Context getContext() {
        // A detached fragment reports no context unless the flag above kept the wrapper available.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }
}
