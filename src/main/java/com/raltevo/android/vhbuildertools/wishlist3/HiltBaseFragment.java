/*
 * Base fragment that builds a Hilt fragment component and fills fields of BagFragment from it when
 * attached. Each onAttach overload creates a wrapped context once and then injects once, casting
 * this to BagFragment, so the concrete instance must be a BagFragment. getContext and the layout
 * inflater hand out the wrapped context. generatedComponent creates the component manager lazily
 * under a lock.
 */
package com.raltevo.android.vhbuildertools.wishlist3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService;
import com.raltevo.android.vhbuildertools.brands.Brand;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.raltevo.android.vhbuildertools.resources3.AppComponent2;
import com.raltevo.android.vhbuildertools.resources3.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile, so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * The wrapper is built once by ensureContextAttached and is what getContext returns.
     */
    public ContextWrapper hiltContext;
    /**
     * Holds the result of isFragmentGetContextFixDisabled. While it is true, getContext returns
     * the wrapper even after the base context is gone.
     */
    public boolean hiltContextCached;
    /**
     * Both onAttach overloads call injectIfNeeded, so this flag keeps fields from being assigned
     * more than once.
     */
    public boolean injected;

    public HiltBaseFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    public HiltBaseFragment(int layoutId) {
        super(layoutId);
        this.componentLock = new Object();
        this.injected = false;
    }

    public final void ensureContextAttached() {
        // Only the first call builds the wrapper, and later calls keep it even if the base context
        // has changed since.
        if (this.hiltContext == null) {
            Context context = super.getContext();
            this.hiltContext = FragmentComponentManager.createContextWrapper(context, this);
            this.hiltContextCached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            // The component is cast through SavedItemsMarker to FragmentComponent to reach
            // singletonCtx, whose providers supply the analytics service and the font family.
            SavedItemsMarker component = (SavedItemsMarker) generatedComponent();
            BagFragment bagFragment = (BagFragment) this;
            AppComponent2 appComponent2 = ((FragmentComponent) component).singletonCtx;
            bagFragment.analyticsService = (AnalyticsService) appComponent2.analyticsTracker.get();
            bagFragment.fontFamily = (androidx.compose.ui.text.font.FontFamily) appComponent2.appStateHolder.get();
            Brand brand = (Brand) appComponent2.brand.get();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.hiltContext;
        // Rejects reattachment to a different activity: if a wrapper already exists, the activity
        // it wraps must be the one passed in.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextAttached();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextAttached();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a Hilt wrapper, so views inflated for this fragment see its
        // component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The unsynchronized check avoids taking the lock once the manager exists. The inner check
        // stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is wrapped so that ViewModels can be supplied through Hilt's
        // fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only when there is no base context and the fix flag is false. In every
        // other case the wrapper is ensured and returned.
        if (super.getContext() == null && !this.hiltContextCached) {
            return null;
        }
        ensureContextAttached();
        return this.hiltContext;
    }
}
