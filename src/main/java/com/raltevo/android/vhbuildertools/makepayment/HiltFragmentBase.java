package com.raltevo.android.vhbuildertools.makepayment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService;
import com.raltevo.android.vhbuildertools.di.FragmentComponentImpl;
import com.raltevo.android.vhbuildertools.makeAPayment.BasePaymentFragment;
import com.raltevo.android.vhbuildertools.sv.f;
import com.raltevo.android.vhbuildertools.sv.i;

public abstract class HiltFragmentBase extends BasePaymentFragment implements com.raltevo.android.vhbuildertools.uv.b {
    public volatile f componentManagerHolder;
    public i.a componentManager;
    public boolean disableContextFix;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final void G(Activity activity) {
        q0_2 = true;
        i.a wrapper = this.componentManager;
        com.raltevo.android.vhbuildertools.uv.c.a(wrapper == null || f.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void H(Context context) {
        super.H(context);
        initializeComponentContext();
        inject();
    }

    /**
     * Builds the wrapper only once. Later calls keep the first wrapper and the disableContextFix
     * value read alongside it.
     */
    public final void initializeComponentContext() {
        if (this.componentManager == null) {
            this.componentManager = new i.a(super.s(), this);
            this.disableContextFix = com.raltevo.android.vhbuildertools.ov.a.a(super.s());
        }
    }

    /**
     * The injected flag sets the field at most once, even though both attach paths call this. The
     * casts require a ChooseAmountFragment and a FragmentComponentImpl result from e().
     */
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ChooseAmountFragment) this).analyticsService = (AnalyticsService) ((FragmentComponentImpl) ((GeneratedComponentHolder) e())).singletonCtx.analyticsServiceProvider.get();
        }
    }

    @Override
    public final LayoutInflater O(Bundle bundle) {
        LayoutInflater inflater = super.O(bundle);
        return inflater.cloneInContext(new i.a(inflater, this));
    }

    @Override
    public final Object e() {
        // The volatile field plus the lock make sure only one holder is created and that it is
        // seen fully built.
        if (this.componentManagerHolder == null) {
            synchronized (this.lock) {
                if (this.componentManagerHolder == null) {
                    this.componentManagerHolder = new f(this);
                }
            }
        }
        return this.componentManagerHolder.e();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.raltevo.android.vhbuildertools.rv.a.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context s() {
        // Returns null when there is no host context, unless disableContextFix is set. Otherwise
        // the wrapper is returned, created on first use.
        if (super.s() == null && !this.disableContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentManager;
    }
}
