/*
 * Base fragment that connects a PlpFragment subclass to a Hilt fragment component. On attach it
 * wraps the host context once and then injects analytics, navigation and Moshi fields. The
 * component manager is built lazily under a lock the first time generatedComponent is used. The
 * same wrapper context is returned by getContext and used as the base of the layout inflater, and
 * ViewModels are created through Hilt's fragment factory layered over the default one.
 */
package com.raltevo.android.vhbuildertools.plp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService;
import com.raltevo.android.vhbuildertools.brands.Brand;
import com.raltevo.android.vhbuildertools.navigation.NavigationManager;
import com.raltevo.android.vhbuildertools.resources3.AppComponent2;
import com.raltevo.android.vhbuildertools.resources3.FragmentComponent;
import com.squareup.moshi.Moshi;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    /**
     * Volatile so that the double-checked creation in generatedComponent hands other threads a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Copied from FragmentGetContextFix when the context is first wrapped; when true, getContext
     * keeps returning the wrapper after the host context is gone.
     */
    public boolean ignoreNullContext;
    /**
     * Both onAttach overloads call injectIfNeeded, and this flag makes every call after the first
     * a no-op.
     */
    public boolean injected = false;

    public BaseHiltFragment() {
    }

    public BaseHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hostActivity = this.componentContext;
        boolean sameActivity = true;
        // A first attach has no wrapper yet and passes; a later attach passes only if the activity
        // behind the existing wrapper is the same object, otherwise checkState fails.
        if (hostActivity != null && FragmentComponentManager.findActivity(hostActivity) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone see the fragment's context wrapper rather than the raw
        // host context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check avoids locking once the manager exists; the second check inside the
        // lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.ignoreNullContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects the fragment's dependencies from the app component, only once.
    public final void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            UiMarker marker = (UiMarker) generatedComponent();
            // Precondition: the concrete fragment must be a PlpFragment, or this cast throws
            // ClassCastException on first attach.
            PlpFragment plpFragment = (PlpFragment) this;
            AppComponent2 appComponent = ((FragmentComponent) marker).singletonCtx;
            plpFragment.analytics = (AnalyticsService) appComponent.analyticsTracker.get();
            plpFragment.navigator = (NavigationManager) appComponent.navigationManager.get();
            Brand brand = (Brand) appComponent.brand.get();
            plpFragment.moshi = (Moshi) appComponent.moshiWithAdapters.get();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // ignoreNullContext only becomes true inside ensureContext, so when it is set the existing
        // wrapper is returned instead of null.
        if (super.getContext() == null && !this.ignoreNullContext) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }
}
