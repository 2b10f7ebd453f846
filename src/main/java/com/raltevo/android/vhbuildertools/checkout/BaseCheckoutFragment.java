package com.raltevo.android.vhbuildertools.checkout;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService;
import com.raltevo.android.vhbuildertools.init.ABTestingService;
import com.raltevo.android.vhbuildertools.resources3.AppComponent2;
import com.raltevo.android.vhbuildertools.resources3.FragmentInjector;

/**
 * Fragment base that builds its own component context and injects fields into
 * CheckoutDeliveryFragment once, on the first attach callback.
 */
public abstract class BaseCheckoutFragment extends CheckoutHostFragment
        implements com.raltevo.android.vhbuildertools.uv.b {
    public com.raltevo.android.vhbuildertools.sv.i.a componentContext;
    public boolean disableGetContextFix;
    /**
     * Volatile so the double-checked creation in e() publishes a fully built manager to other
     * threads.
     */
    public volatile com.raltevo.android.vhbuildertools.sv.f componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object e() {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the locked check stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new com.raltevo.android.vhbuildertools.sv.f(this);
                }
            }
        }
        return this.componentManager.e();
    }

    public final void initComponentContext() {
        // Built once; later calls keep the first wrapper even if super.s() would now return a
        // different context.
        if (this.componentContext == null) {
            this.componentContext = new com.raltevo.android.vhbuildertools.sv.i.a(super.s(), this);
            this.disableGetContextFix = com.raltevo.android.vhbuildertools.ov.a.a(super.s());
        }
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            // The cast assumes the component from e() also implements FragmentInjector, which the
            // next lines rely on.
            CheckoutDeliveryEntryPoint entryPoint = (CheckoutDeliveryEntryPoint) e();
            // Throws ClassCastException for any subclass other than CheckoutDeliveryFragment.
            CheckoutDeliveryFragment fragment = (CheckoutDeliveryFragment) this;
            AppComponent2 appComponent = ((FragmentInjector) entryPoint).appComponent;
            fragment.abTestingService = (ABTestingService) appComponent.abTestingServiceProvider.get();
            fragment.analyticsService = (AnalyticsService) appComponent.analyticsServiceProvider.get();
        }
    }

    @Override
    public final void G(Activity activity) {
        // marks the superclass attach step as called
        q0_2 = true;
        com.raltevo.android.vhbuildertools.sv.i.a context = this.componentContext;
        // Fails if a context already exists and was built for a different activity, which is what
        // happens when a retained fragment is re-attached.
        com.raltevo.android.vhbuildertools.uv.c.a(context == null
                || com.raltevo.android.vhbuildertools.sv.f.b(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The context must exist before injection, because e() may need it to build the component.
        initComponentContext();
        injectIfNeeded();
    }

    @Override
    public final void H(Context context) {
        super.H(context);
        initComponentContext();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater O(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.O(bundle);
        // Views inflated from this inflater see the wrapping context rather than the plain one.
        return onGetLayoutInflater.cloneInContext(new com.raltevo.android.vhbuildertools.sv.i.a(onGetLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.raltevo.android.vhbuildertools.rv.a.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context s() {
        // Returns null when the fragment is detached unless ov.a.a reported the fix as disabled,
        // in which case the cached wrapper is returned anyway.
        if (super.s() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }
}
