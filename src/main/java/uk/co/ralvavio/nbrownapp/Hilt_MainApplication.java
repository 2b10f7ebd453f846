package uk.co.ralvavio.nbrownapp;

import android.app.Application;

import com.raltevo.android.vhbuildertools.bv.j0;
import com.raltevo.android.vhbuildertools.d20.c;
import com.raltevo.android.vhbuildertools.mz.c0;
import com.raltevo.android.vhbuildertools.pz.u1;
import com.raltevo.android.vhbuildertools.sv.d;
import com.raltevo.android.vhbuildertools.sv.e;
import com.raltevo.android.vhbuildertools.resources3.f0;
import com.raltevo.android.vhbuildertools.resources3.g;
import com.raltevo.android.vhbuildertools.resources3.l;

/**
 * Base for the application class; the cast to MainApplication in onCreate means only
 * MainApplication may extend it.
 */
public abstract class Hilt_MainApplication extends Application implements com.raltevo.android.vhbuildertools.uv.b {
    public boolean injected = false;
    /**
     * The factory builds the application-level component from this application instance;
     * componentManager is expected to call it lazily and reuse the result.
     */
    public final d componentManager = new d(new e() {

        @Override
        public final l a() {
            g componentHolder = new g(0);
            componentHolder.a = new com.raltevo.android.vhbuildertools.tv.a(Hilt_MainApplication.this);
            if (componentHolder.b == null) {
                componentHolder.b = new com.raltevo.android.vhbuildertools.o50.a();
            }
            return new l(componentHolder.a, componentHolder.b, 0);
        }
    });

    @Override
    public final Object e() {
        return componentManager.e();
    }

    @Override
    public void onCreate() {
        // The flag makes field assignment happen at most once, even if onCreate is entered again.
        if (!injected) {
            injected = true;
            l component = (l) ((f0) componentManager.e());
            // Any subclass other than MainApplication fails this cast with ClassCastException.
            MainApplication mainApplicationOrdin = (MainApplication) this;

            mainApplicationOrdin.brand = (com.raltevo.android.vhbuildertools.v20.a) component.d_3.get();
            mainApplicationOrdin.authRepository = (c) component.h_3.get();
            mainApplicationOrdin.apiKey = (String) component.j_3.get();
            mainApplicationOrdin.remoteConfigService = (com.raltevo.android.vhbuildertools.w20.b) component.m_3.get();
            mainApplicationOrdin.crashReportingService = (com.raltevo.android.vhbuildertools.z20.c) component.g_3.get();
            // These three are wrapped by vv.a.a rather than resolved with get(), so the value is
            // not fetched here.
            mainApplicationOrdin.appCheckTokenProvider = com.raltevo.android.vhbuildertools.vv.a.a(component.p_3);
            mainApplicationOrdin.analyticsTracker = com.raltevo.android.vhbuildertools.vv.a.a(component.t_2);
            mainApplicationOrdin.visitorTracker = com.raltevo.android.vhbuildertools.vv.a.a(component.A);
            // Resolved only so the provider is initialised; the value is not stored.
            c0 appScope = (c0) component.e_3.get();
            mainApplicationOrdin.environment = (com.raltevo.android.vhbuildertools.i40.b) component.B.get();
            mainApplicationOrdin.pushSetup = (com.raltevo.android.vhbuildertools.o30.d) component.E.get();
            mainApplicationOrdin.zaldeNexService = (com.raltevo.android.vhbuildertools.s30.c) component.G.get();
            mainApplicationOrdin.moshi = (j0) component.I.get();
            mainApplicationOrdin.eventFlow = (u1) component.q_3.get();
            mainApplicationOrdin.facebookService = (com.raltevo.android.vhbuildertools.a30.d) component.M.get();
        }
        // Fields are assigned before super.onCreate, so code running from it already sees them.
        super.onCreate();
    }
}
