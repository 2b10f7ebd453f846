package uk.co.ralvavio.nbrownapp.account.feature.sizeguides;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.raltevo.android.vhbuildertools.sv.g;

/**
 * Base for SizeGuidesActivity; the component manager is created lazily, once, and shared across
 * threads.
 */
public abstract class Hilt_SizeGuidesActivity extends ComponentActivity implements com.raltevo.android.vhbuildertools.uv.b {
    public volatile com.raltevo.android.vhbuildertools.sv.a activityComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public g savedStateHandleHolder;

    /**
     * The listener is added in the constructor so it is registered before any context becomes
     * available.
     */
    public Hilt_SizeGuidesActivity() {
        addOnContextAvailableListener(new com.raltevo.android.vhbuildertools.c20.b(this));
    }

    public Hilt_SizeGuidesActivity(int i) {
        super(i);
        addOnContextAvailableListener(new com.raltevo.android.vhbuildertools.c20.b(this));
    }

    @Override
    public final Object e() {
        return this.componentManager().e();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.raltevo.android.vhbuildertools.rv.a.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.activity.ComponentActivity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // When the application does not implement uv.b, savedStateHandleHolder stays null, and
        // onDestroy checks for that.
        if (getApplication() instanceof com.raltevo.android.vhbuildertools.uv.b) {
            g savedStateHandleHolder = this.componentManager().b();
            this.savedStateHandleHolder = savedStateHandleHolder;
            // Extras are stored only when the holder reports true from a().
            if (savedStateHandleHolder.a()) {
                this.savedStateHandleHolder.a = this.getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        g savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            // Clearing the stored extras at destroy keeps them from outliving this activity
            // instance.
            savedStateHandleHolder.a = null;
        }
    }
    /**
     * Double-checked locking; the field is volatile so a fully built manager is visible to other
     * threads.
     */
    public final com.raltevo.android.vhbuildertools.sv.a componentManager() {
        if (this.activityComponentManager == null) {
            Object lock = Hilt_SizeGuidesActivity.this.componentManagerLock;
            synchronized (lock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new com.raltevo.android.vhbuildertools.sv.a(this);
                }
            }
        }
        return this.activityComponentManager;
    }
}
