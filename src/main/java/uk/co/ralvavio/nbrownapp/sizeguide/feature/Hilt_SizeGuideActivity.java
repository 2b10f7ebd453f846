/*
 * Wires a size guide activity into Hilt directly on ComponentActivity. getComponentManager creates
 * the component lazily and thread-safely, and view models come from Hilt's activity factory. A
 * saved-state holder is primed in onCreate and cleared in onDestroy. The constructors register
 * SizeGuideActivityInjector for the context-available callback.
 */
package uk.co.ralvavio.nbrownapp.sizeguide.feature;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.raltevo.android.vhbuildertools.sizeguide.SizeGuideActivityInjector;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SizeGuideActivity extends ComponentActivity implements GeneratedComponentManager<Object> {
    /**
     * This is volatile so the unlocked read in getComponentManager sees a fully built manager
     * without taking the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public SavedStateHandleHolder extrasHolder;
    public boolean injected = false;

    public Hilt_SizeGuideActivity(int contentLayoutId) {
        super(contentLayoutId);
        _init_();
    }

    public Hilt_SizeGuideActivity() {
        super();
        _init_();
    }

    private void _init_() {
        addOnContextAvailableListener(new SizeGuideActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the androidx default factory, so Hilt view models are built by Hilt and all others
        // fall back to that default.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only when the application is itself a component manager is the holder fetched; otherwise
        // extrasHolder stays null and onDestroy skips the clear.
        if (getApplication() instanceof GeneratedComponentManager) {
            extrasHolder = getComponentManager().getSavedStateHandleHolder();
            // Extras are supplied only while the holder reports invalid, so a holder that is
            // already valid is left as it is.
            if (extrasHolder.isInvalid()) {
                extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = extrasHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }
}
