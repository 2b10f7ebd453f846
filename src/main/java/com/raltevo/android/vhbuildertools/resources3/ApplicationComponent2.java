package com.raltevo.android.vhbuildertools.resources3;

import com.raltevo.android.vhbuildertools.managers.StateHandleHolder;
import com.raltevo.android.vhbuildertools.provision.Provider;
import com.raltevo.android.vhbuildertools.provision.ProviderCache;
import com.raltevo.android.vhbuildertools.viewmodel.RetainedLifecycle;

/**
 * Activity-retained component; its one binding is served through a cached provider, so repeated
 * calls to componentProvider return one shared RetainedLifecycle.
 */
public final class ApplicationComponent2 extends ActivityComponentBase {

    public final ApplicationComponent2 selfRef = this;

    public final AppComponent2 appContext;

    public final Provider componentProvider;

    /**
     * The int argument is ignored; it only gives this public constructor a signature distinct from
     * the private one.
     */
    public ApplicationComponent2(AppComponent2 appComponent, StateHandleHolder stateHolder, int i) {
        this(appComponent, stateHolder);
    }

    private ApplicationComponent2(AppComponent2 appComponent, StateHandleHolder stateHolder) {
        this.appContext = appComponent;
        // Wrapping in ProviderCache means the RetainedLifecycle is built at most once per
        // component instance, on first get.
        this.componentProvider = ProviderCache.cached(new SwitchingProvider(appComponent, this, 0));
    }

    // Builds the binding selected by id; 0 is the only one this component has.
    public static final class SwitchingProvider<T> implements Provider {
        public final int id;

        /**
         * Only id is kept; the component arguments are accepted but unused by the single binding.
         */
        public SwitchingProvider(AppComponent2 appComponent, ApplicationComponent2 applicationComponent2, int id) {
            this.id = id;
        }

        @Override
        public final T get() {
            int i = this.id;
            if (i == 0) {
                return (T) new RetainedLifecycle();
            }
            // Any id other than 0 has no binding here and fails fast rather than returning null.
            throw new AssertionError(i);
        }
    }
}
