package com.raltevo.android.vhbuildertools.plp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService;
import com.raltevo.android.vhbuildertools.v20.Brand;
import com.raltevo.android.vhbuildertools.resources3.AppComponent;
import com.raltevo.android.vhbuildertools.resources3.FragmentComponent;

/**
 * Fragment base that creates its component lazily and injects PlpFragment fields once on attach.
 */
public abstract class BaseHiltFragment extends Fragment implements com.raltevo.android.vhbuildertools.uv.b {
    public com.raltevo.android.vhbuildertools.sv.i.a componentContext;
    public volatile com.raltevo.android.vhbuildertools.sv.f componentManager;
    public final Object componentLock = new Object();
    public boolean ignoreNullContext;
    public boolean injected = false;

    public BaseHiltFragment() {
    }

    public BaseHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        com.raltevo.android.vhbuildertools.sv.i.a hostActivity = this.componentContext;
        boolean sameActivity = true;
        // A context kept from an earlier attach must wrap the same activity; a different activity
        // fails the check below.
        if (hostActivity != null && com.raltevo.android.vhbuildertools.sv.f.b(hostActivity) != activity) {
            sameActivity = false;
        }
        com.raltevo.android.vhbuildertools.uv.c.a(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The context must exist before injection, because injection reads the component.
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
        return result.cloneInContext(new com.raltevo.android.vhbuildertools.sv.i.a(result, this));
    }

    /**
     * Double-checked lazy init: componentManager is volatile and the lock is taken only while it
     * is null, so only one manager is created.
     */
    @Override
    public final Object e() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new com.raltevo.android.vhbuildertools.sv.f(this);
                }
            }
        }
        return this.componentManager.e();
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.raltevo.android.vhbuildertools.rv.a.b(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Runs only once; later attaches keep the first wrapped context and its ignoreNullContext
     * flag.
     */
    public final void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = new com.raltevo.android.vhbuildertools.sv.i.a(super.getContext(), this);
            this.ignoreNullContext = com.raltevo.android.vhbuildertools.ov.a.a(super.getContext());
        }
    }

    // Injects the fragment's dependencies from the app component, only once.
    public final void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before resolving, so a second attach does not inject again, even if
            // this one threw.
            this.injected = true;
            // The casts assume this is a PlpFragment whose component is a FragmentComponent; any
            // other subclass throws ClassCastException.
            UiMarker marker = (UiMarker) e();
            PlpFragment plpFragment = (PlpFragment) this;
            AppComponent appComponent = ((FragmentComponent) marker).appComponent;
            plpFragment.analytics = (AnalyticsService) appComponent.analyticsServiceProvider.get();
            plpFragment.navigator = (com.raltevo.android.vhbuildertools.q3.x) appComponent.provideActiveApplicationProvider.get();
            // The brand is fetched but not stored.
            Brand brand = (Brand) appComponent.provideAppBrandProvider.get();
            plpFragment.moshi = (com.raltevo.android.vhbuildertools.bv.j0) appComponent.provideMoshiProvider.get();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        if (super.getContext() == null && !this.ignoreNullContext) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }
}
