/*
 * Gives a fragment subclass a lazily built Hilt fragment component, a context wrapper bound to it,
 * and one-time field injection on attach. Attaching creates the wrapper and then injects.
 * getContext, the layout inflater and the default ViewModel factory all go through that wrapper or
 * component.
 */
package com.raltevo.android.vhbuildertools.allreviews;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService;
import com.raltevo.android.vhbuildertools.resources3.FragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import com.raltevo.android.vhbuildertools.main.BaseFragment;

public abstract class BaseHiltFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Lets injection run only once per instance, since both onAttach overloads can run during one
     * attach.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();
    /**
     * Volatile so that the double-checked creation in generatedComponent hands other threads a
     * fully built manager; componentLock makes that creation happen one thread at a time.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean legacyContextEnabled;
    public ContextWrapper componentContext;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A retained fragment attached again to a new activity would keep a wrapper for the old
        // one, so this check throws instead of reusing that context.
        Preconditions.checkState(componentContext == null
                || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        this.injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated here get a context tied to this fragment, so they can reach its
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        FragmentComponentManager hiltComponentManager;
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    hiltComponentManager = new FragmentComponentManager(this);
                    this.componentManager = hiltComponentManager;
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, together with the wrapper. When it is true, getContext keeps returning
            // the wrapper after the base context is gone instead of returning null.
            this.legacyContextEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.legacyContextEnabled) {
            return null;
        }
        this.initContextWrapper();
        return this.componentContext;
    }

    public final void injectIfNeeded() {
        if (this.injected) {
        } else {
            this.injected = true;
            // Casts this to AllReviewsFragment, so injection works only for that subclass. The
            // analytics tracker is fetched from the component's singleton context once per
            // instance.
            ComponentHolder componentHolder = (ComponentHolder) generatedComponent();
            ((AllReviewsFragment) this).analyticsService = (AnalyticsService) ((FragmentComponent) componentHolder).singletonCtx.analyticsTracker
                    .get();
        }
    }
}
