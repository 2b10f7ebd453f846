package uk.co.ralvavio.nbrownapp.onboarding.feature;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.raltevo.android.vhbuildertools.components.GeneratedComponentOwner;
import com.raltevo.android.vhbuildertools.managers.ActivityComponentManager;
import com.raltevo.android.vhbuildertools.managers.SavedStateHandleHolder;
import com.raltevo.android.vhbuildertools.onboarding.OnboardingActivityInjector;
import com.raltevo.android.vhbuildertools.viewmodel.ViewModelFactoryHelper;

/**
 * Same component wiring as the debug base: listener registered in both constructors so injection
 * happens when the context becomes available.
 */
public abstract class Hilt_OnboardingActivity extends ComponentActivity implements GeneratedComponentOwner {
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
        return ViewModelFactoryHelper.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holder setup only runs under an application that owns a generated component; otherwise
        // viewModelHolder stays null.
        if (getApplication() instanceof GeneratedComponentOwner) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.viewModelHolder = holder;
            // Creation extras are supplied only when the holder is invalid, so an already valid
            // holder is left unchanged.
            if (holder.isInvalid()) {
                holder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Drops the held extras after destruction; a null holder means onCreate skipped setup.
        super.onDestroy();
        SavedStateHandleHolder holder = this.viewModelHolder;
        if (holder != null) {
            holder.extras = null;
        }
    }

    /**
     * Lazily creates exactly one ActivityComponentManager; the volatile read avoids taking the
     * lock after creation.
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
}
