/*
 * Abstract activity base that lazily builds one Hilt activity component and sends view-model
 * creation through Hilt's activity factory. Both constructors register the same context-available
 * listener; onCreate takes the saved-state holder from the component manager, and onDestroy clears
 * it.
 */
package uk.co.ralvavio.nbrownapp.sizeguide;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import com.raltevo.android.vhbuildertools.y50.i;

public abstract class Hilt_SizeGuideActivity extends ComponentActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked lock in componentManager gives other threads a fully built
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_SizeGuideActivity(int i) {
        super(i);
        // The int is passed to ComponentActivity as its content layout id; both constructors
        // register the listener so neither path skips it.
        addOnContextAvailableListener(new i(this));
    }

    public Hilt_SizeGuideActivity() {
        addOnContextAvailableListener(new i(this));
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // The second null test inside the lock stops two threads that both saw null from
                // each creating a manager, so all callers share one instance.
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Hands the default creation extras to the saved-state holder when it needs them
        if ((getApplication() instanceof GeneratedComponentManager) && (this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder lVar = this.savedStateHandleHolder;
        // The holder is only assigned in onCreate when the application implements GeneratedComponentManager, so it can
        // still be null here.
        if (lVar != null) {
            lVar.clear();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory becomes the delegate of Hilt's activity factory rather than being
        // replaced.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
