package com.raltevo.android.vhbuildertools.checkout;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService;
import com.raltevo.android.vhbuildertools.login.SessionManager;
import com.raltevo.android.vhbuildertools.resources3.AppComponent2;
import com.raltevo.android.vhbuildertools.resources3.FragmentInjector;

/**
 * Base for CheckoutFragment that injects sessionManager and analyticsService on the first attach.
 */
public abstract class BaseCheckoutPageFragment extends CheckoutHostFragment
        implements com.raltevo.android.vhbuildertools.uv.b {
    public com.raltevo.android.vhbuildertools.sv.i.a componentContext;
    public boolean disableGetContextFix;
    /**
     * Volatile to make double-checked locking safe in e().
     */
    public volatile com.raltevo.android.vhbuildertools.sv.f componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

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

    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new com.raltevo.android.vhbuildertools.sv.i.a(super.s(), this);
            this.disableGetContextFix = com.raltevo.android.vhbuildertools.ov.a.a(super.s());
        }
    }

    public final void injectIfNeeded() {
        // The flag is set before injecting, so a repeated attach or a nested call never injects
        // twice.
        if (!this.injected) {
            this.injected = true;
            CheckoutMarker marker = (CheckoutMarker) e();
            // This cast only succeeds for CheckoutFragment.
            CheckoutFragment fragment = (CheckoutFragment) this;
            AppComponent2 appComponent = ((FragmentInjector) marker).appComponent;
            fragment.sessionManager = (SessionManager) appComponent.sessionManagerProvider.get();
            fragment.analyticsService = (AnalyticsService) appComponent.analyticsServiceProvider.get();
        }
    }

    @Override
    public final void G(Activity activity) {
        // marks the superclass attach step as called
        q0_2 = true;
        com.raltevo.android.vhbuildertools.sv.i.a context = this.componentContext;
        // Rejects a second attach made with a different activity once a context is cached.
        com.raltevo.android.vhbuildertools.uv.c.a(context == null
                || com.raltevo.android.vhbuildertools.sv.f.b(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        return onGetLayoutInflater.cloneInContext(new com.raltevo.android.vhbuildertools.sv.i.a(onGetLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.raltevo.android.vhbuildertools.rv.a.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context s() {
        // Mirrors the fragment's detached state, returning null unless the fix flag is disabled.
        if (super.s() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }
}
