/*
 * Supplies an activity with its Hilt activity component and view-model wiring. Each constructor
 * registers an injector that fires when the activity's context is available. componentManager
 * builds one ActivityComponentManager lazily, and both generatedComponent and the default
 * view-model factory use it. The SavedStateHandleHolder is fetched from that manager in onCreate
 * and cleared in onDestroy, tying it to the activity's lifetime.
 */
package uk.co.ralvavio.nbrownapp.onboarding.feature;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import com.raltevo.android.vhbuildertools.onboarding.OnboardingActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_OnboardingActivity extends ComponentActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public SavedStateHandleHolder viewModelHolder;
    public boolean injected = false;

    public Hilt_OnboardingActivity(int contentLayoutId) {
        super(contentLayoutId);
        addOnContextAvailableListener(new OnboardingActivityInjector(this));
    }

    public Hilt_OnboardingActivity() {
        addOnContextAvailableListener(new OnboardingActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is wrapped so view models come from the activity component; final
        // prevents subclasses from replacing this.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // For an application that is not a component manager, no holder is taken, viewModelHolder
        // remains null and onDestroy clears nothing.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.viewModelHolder = holder;
            // Default creation extras are only given to a holder that is still invalid; a valid
            // holder is left as it is.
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
        // The unlocked check avoids locking after creation, and the repeat check inside
        // componentLock ensures racing threads create only one manager; volatile makes the
        // finished manager visible to other threads.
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
