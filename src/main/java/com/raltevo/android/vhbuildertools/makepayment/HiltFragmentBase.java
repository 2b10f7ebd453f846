/*
 * Sets up Hilt injection for a payment fragment. On attach it wraps the host context in a
 * component context, then injects the analytics service into the fragment once. generatedComponent
 * lazily builds a single FragmentComponentManager under a lock, and both injection and the layout
 * inflater draw on that manager. getContext returns the wrapped context, so callers asking the
 * fragment for its context get the component wrapper rather than the raw host. Order matters:
 * initializeComponentContext must run before inject, and both onAttach overloads keep that order.
 */
package com.raltevo.android.vhbuildertools.makepayment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;
import androidx.lifecycle.ViewModelProvider;

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService;
import com.raltevo.android.vhbuildertools.makeAPayment.BasePaymentFragment;
import com.raltevo.android.vhbuildertools.resources3.FragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase extends BasePaymentFragment implements GeneratedComponentManager<Object> {
    /**
     * Marked volatile so the unlocked null check in generatedComponent sees a fully built manager
     * before it falls through to the locked path.
     */
    public volatile FragmentComponentManager componentManagerHolder;
    public ContextWrapper componentManager;
    public boolean disableContextFix;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentManager;
        // A second attach passes only when the existing wrapper resolves to the same activity;
        // attaching to a different activity fails this check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    public final void initializeComponentContext() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, together with creating the wrapper; getContext uses it to decide whether
            // to return null when the host context is gone.
            this.disableContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The injected flag sets the field at most once, even though both attach paths call this. The
     * casts require a ChooseAmountFragment and a FragmentComponent result from generatedComponent().
     */
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ChooseAmountFragment) this).analyticsService = (AnalyticsService) ((FragmentComponent) generatedComponent()).singletonCtx.analyticsTracker.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater over a component wrapper, so views inflated through this fragment
        // get a context tied to its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManagerHolder == null) {
            synchronized (this.lock) {
                if (this.componentManagerHolder == null) {
                    this.componentManagerHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManagerHolder.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // When the host context is null and the flag is false, this returns null. When the flag is
        // true it falls through and returns the existing wrapper instead.
        if (super.getContext() == null && !this.disableContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentManager;
    }
}
