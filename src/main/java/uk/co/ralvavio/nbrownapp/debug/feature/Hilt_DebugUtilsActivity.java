/*
 * Gives an activity its Hilt activity component and view-model support. Both constructors register
 * an injector that runs once the activity's context becomes available. componentManager creates
 * the ActivityComponentManager on first use, and generatedComponent and the default view-model
 * factory both read through it. onCreate takes a SavedStateHandleHolder from that manager and
 * onDestroy clears it, so the two calls bracket the holder's life.
 */
package uk.co.ralvavio.nbrownapp.debug.feature;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import com.raltevo.android.vhbuildertools.debug.DebugUtilsActivityInjector;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_DebugUtilsActivity extends ComponentActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public SavedStateHandleHolder viewModelHolder;
    public boolean injected = false;

    public Hilt_DebugUtilsActivity(int contentLayoutId) {
        super(contentLayoutId);
        addOnContextAvailableListener(new DebugUtilsActivityInjector(this));
    }

    public Hilt_DebugUtilsActivity() {
        addOnContextAvailableListener(new DebugUtilsActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so view models are created through the activity component;
        // being final, subclasses cannot bypass it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the application is not a component manager, the holder is never fetched,
        // viewModelHolder stays null and onDestroy skips clearing.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.viewModelHolder = holder;
            // Extras are set only while the holder reports itself invalid; a holder that is
            // already valid keeps the extras it has.
            if (holder.isInvalid()) {
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.viewModelHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking on a volatile field: once the manager exists, calls return
        // without locking, and the second check under componentLock stops two racing threads from
        // each building one.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return generatedComponentManager;
    }
}
