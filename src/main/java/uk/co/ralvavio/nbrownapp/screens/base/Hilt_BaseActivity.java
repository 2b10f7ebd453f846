/*
 * Base activity on AppCompatActivity that owns the Hilt activity component for its subclasses and
 * injects four services into BaseActivity. The constructors register a listener that runs once the
 * activity's context is available. componentManager creates the ActivityComponentManager on first
 * use, and generatedComponent, the view-model factory and injectActivity all read through it.
 * onCreate fetches the SavedStateHandleHolder when the application is a component manager and
 * onDestroy clears it. onCreate, onDestroy and injectActivity are not final, so subclasses can
 * override them.
 */
package uk.co.ralvavio.nbrownapp.screens.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService;
import com.raltevo.android.vhbuildertools.cardinal.BaseActivityComponent;
import com.raltevo.android.vhbuildertools.cardinal.BaseActivityContextListener;
import dagger.hilt.internal.GeneratedComponentManager;
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfigService;
import com.raltevo.android.vhbuildertools.init.ABTestingService;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import com.raltevo.android.vhbuildertools.resources3.ActivityContext;
import com.raltevo.android.vhbuildertools.resources3.StartupManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_BaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public SavedStateHandleHolder viewModelHolder;
    /**
     * Guards injectActivity so its field assignments happen at most once per instance.
     */
    public boolean injected = false;

    public Hilt_BaseActivity() {
        addOnContextAvailableListener(new BaseActivityContextListener(this));
    }

    public Hilt_BaseActivity(int contentLayoutId) {
        super(contentLayoutId);
        addOnContextAvailableListener(new BaseActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a component-manager application, viewModelHolder stays null and onDestroy has
        // nothing to clear.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.viewModelHolder = holder;
            if (holder.isInvalid()) {
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.viewModelHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    /**
     * Double-checked locking on componentLock with a volatile field: once created, calls return
     * without locking, and two threads racing on first use still build only one manager.
     */
    public final ActivityComponentManager componentManager() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return generatedComponentManager;
    }

    /**
     * Each service comes from a provider on appComponent, reached by casting the component to
     * BaseActivityComponent and ActivityContext; this must be a BaseActivity at runtime or the
     * cast throws ClassCastException.
     */
    public void injectActivity() {
      if (!injected) {
        injected = true;
        BaseActivityComponent defaultBaseActivityDependencies = (BaseActivityComponent) generatedComponent();
          BaseActivity defaultAddressActivity = (BaseActivity) this;
          defaultAddressActivity.appConfig = (StartupManager) ((ActivityContext) defaultBaseActivityDependencies).appComponent.consentManager.get();
          defaultAddressActivity.remoteConfigService = (RemoteConfigService) ((ActivityContext) defaultBaseActivityDependencies).appComponent.remoteConfigService.get();
          defaultAddressActivity.legacyService = (ABTestingService) ((ActivityContext) defaultBaseActivityDependencies).appComponent.visitorTracker.get();
          defaultAddressActivity.analyticsService = (AnalyticsService) ((ActivityContext) defaultBaseActivityDependencies).appComponent.analyticsTracker.get();
      }

    }
}
