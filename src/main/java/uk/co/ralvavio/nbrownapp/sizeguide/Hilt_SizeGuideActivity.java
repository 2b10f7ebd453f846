package uk.co.ralvavio.nbrownapp.sizeguide;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.raltevo.android.vhbuildertools.jq.d;
import com.raltevo.android.vhbuildertools.kq.l;
import com.raltevo.android.vhbuildertools.mq.b;
import com.raltevo.android.vhbuildertools.y50.i;

public abstract class Hilt_SizeGuideActivity extends ComponentActivity implements b {
    public volatile com.raltevo.android.vhbuildertools.kq.b componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public l savedStateHandleHolder;

    /**
     * Both constructors make the same registration, so it happens whichever one is used.
     */
    public Hilt_SizeGuideActivity(int i) {
        super(i);
        M(new i(this));
    }

    public Hilt_SizeGuideActivity() {
        M(new i(this));
    }

    public final com.raltevo.android.vhbuildertools.kq.b componentManager() {
        // The volatile field with a second check under the lock means only one instance is ever
        // created, and other threads never see a half-built one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new com.raltevo.android.vhbuildertools.kq.b(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object g() {
        return componentManager().g();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Hands the default creation extras to the saved-state holder when it needs them
        if ((getApplication() instanceof b) && (this.savedStateHandleHolder = componentManager().b()).a()) {
            this.savedStateHandleHolder.a = q();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        l lVar = this.savedStateHandleHolder;
        // The holder is only assigned in onCreate when the application implements b, so it can
        // still be null here.
        if (lVar != null) {
            // Drops the value set in onCreate so it is not kept after the activity is destroyed.
            lVar.a = null;
        }
    }

    @Override
    public final ViewModelProvider.Factory p() {
        return d.a(this, super.p());
    }
}
