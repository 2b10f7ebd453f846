/*
 * Holds one public field for each of the eleven modules that ProviderGraph's constructor forwards.
 * Its public constructor takes a ProvisionModule and delegates to the empty private one, and the
 * fields start null.
 */
package com.raltevo.android.vhbuildertools.injection;

import com.raltevo.android.vhbuildertools.modules.AnalyticsModule;
import com.raltevo.android.vhbuildertools.modules.AuthModule;
import com.raltevo.android.vhbuildertools.modules.CacheModule;
import com.raltevo.android.vhbuildertools.modules.HttpModule;
import com.raltevo.android.vhbuildertools.modules.KeyModule;
import com.raltevo.android.vhbuildertools.modules.NetworkModule;
import com.raltevo.android.vhbuildertools.modules.RequestModule;
import com.raltevo.android.vhbuildertools.modules.RootStoreModule;
import com.raltevo.android.vhbuildertools.modules.SchedulerModule;
import com.raltevo.android.vhbuildertools.modules.StorageModule;
import com.raltevo.android.vhbuildertools.modules.TokenModule;

public final class SubcomponentBuilder {

    /**
     * Field names do not follow the module types; for example, adapterHolder holds the
     * AnalyticsModule and requestHolder the SchedulerModule. Match them by type when passing them
     * to ProviderGraph.
     */
    public AnalyticsModule adapterHolder;
    public RequestModule eventHolder;
    public KeyModule subscriptionHolder;
	public NetworkModule sessionHolder;
    public StorageModule dispatcherHolder;
    public CacheModule navigatorHolder;
    public AuthModule serviceModule;
    public HttpModule dataStore;
    public SchedulerModule requestHolder;
    public RootStoreModule storeHolder;
    public TokenModule viewProvider;

    public SubcomponentBuilder(ProvisionModule provisionModule) {
        this();
    }

    private SubcomponentBuilder() {
    }
}
