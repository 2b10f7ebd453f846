package com.raltevo.android.vhbuildertools.checkout;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService;
import com.raltevo.android.vhbuildertools.resources3.FragmentInjector;

import uk.co.ralvavio.nbrownapp.screens.checkout.OrderConfirmationFragment;

/**
 * Same attach and inject scheme as the other checkout bases, but it injects only analyticsService
 * into OrderConfirmationFragment.
 */
public abstract class BaseOrderConfirmationFragment extends CheckoutHostFragment
        implements com.raltevo.android.vhbuildertools.uv.b {
    public com.raltevo.android.vhbuildertools.sv.i.a componentContext;
    public boolean disableGetContextFix;
    /**
     * Volatile so that e() stays correct across threads under double-checked locking.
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
        // Created on the first call only; the flag is read at that point too.
        if (this.componentContext == null) {
            this.componentContext = new com.raltevo.android.vhbuildertools.sv.i.a(super.s(), this);
            this.disableGetContextFix = com.raltevo.android.vhbuildertools.ov.a.a(super.s());
        }
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            // Throws ClassCastException if this instance is not an OrderConfirmationFragment or
            // the component is not a FragmentInjector.
            OrderConfirmationEntryPoint entryPoint = (OrderConfirmationEntryPoint) e();
            ((OrderConfirmationFragment) this).analyticsService = (AnalyticsService) ((FragmentInjector) entryPoint).appComponent.analyticsServiceProvider
                    .get();
        }
    }

    @Override
    public final void G(Activity activity) {
        // marks the superclass attach step as called
        q0_2 = true;
        com.raltevo.android.vhbuildertools.sv.i.a context = this.componentContext;
        // Guards against re-attaching to a different activity after a context has been cached.
        com.raltevo.android.vhbuildertools.uv.c.a(context == null
                || com.raltevo.android.vhbuildertools.sv.f.b(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Order matters: the context is built first, then the fields are injected.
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
        // When the fragment is detached, null is returned unless the fix flag is set.
        if (super.s() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }
}
