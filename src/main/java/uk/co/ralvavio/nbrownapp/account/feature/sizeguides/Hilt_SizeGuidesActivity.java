/*
 * Base activity that connects the size guides screen to Hilt. Both constructors register a
 * SizeGuidesActivityInjector, which ComponentActivity invokes when the context becomes available
 * during super.onCreate. The ActivityComponentManager is created lazily with double-checked
 * locking in componentManager. onCreate takes a SavedStateHandleHolder from the manager and
 * onDestroy clears it, while view models are built through Hilt's activity factory.
 */
package uk.co.ralvavio.nbrownapp.account.feature.sizeguides;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_SizeGuidesActivity extends ComponentActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile so a manager written under the lock is visible to the unsynchronised first check in
     * componentManager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager;
    /**
     * Guards creation of activityComponentManager only.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Null until onCreate runs with a Hilt application; onDestroy clears it when set.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_SizeGuidesActivity() {
        // Added in the constructor so injection has already happened when the body of onCreate
        // runs.
        addOnContextAvailableListener(new com.raltevo.android.vhbuildertools.sizeguides.SizeGuidesActivityInjector(this));
    }

    /**
     * Forwards the content layout resource id to ComponentActivity.
     */
    public Hilt_SizeGuidesActivity(int i) {
        super(i);
        addOnContextAvailableListener(new com.raltevo.android.vhbuildertools.sizeguides.SizeGuidesActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models annotated for Hilt come from this activity's component; others fall back to
        // the default factory passed as the second argument.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.activity.ComponentActivity
    public void onCreate(Bundle bundle) {
        // The injector listener fires inside this call, so it has to run before the holder lookup
        // below.
        super.onCreate(bundle);
        // When the application does not implement GeneratedComponentManager, savedStateHandleHolder stays null, and
        // onDestroy checks for that.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder;
            // Extras are stored only when the holder reports itself invalid.
            if (savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Double-checked creation: the unlocked check avoids contention once set, and the locked
        // check prevents a second manager when two threads race.
        if (this.activityComponentManager == null) {
            Object lock = Hilt_SizeGuidesActivity.this.componentManagerLock;
            synchronized (lock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponentManager;
    }
}
