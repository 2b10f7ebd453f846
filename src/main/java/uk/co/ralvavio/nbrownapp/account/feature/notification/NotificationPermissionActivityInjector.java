package uk.co.ralvavio.nbrownapp.account.feature.notification;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.compose.ui.text.font.FontFamily;

import com.raltevo.android.vhbuildertools.resources3.ActivityContext;
import com.raltevo.android.vhbuildertools.resources3.AppComponent2;

/**
 * Injects the notification permission activity's font family once, when its context becomes
 * available (the same wiring as OnboardingActivityInjector).
 */
public class NotificationPermissionActivityInjector implements OnContextAvailableListener {
    public final Hilt_NotificationPermissionActivity activity;

    public NotificationPermissionActivityInjector(Hilt_NotificationPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_NotificationPermissionActivity hiltActivity = activity;
        // The injected flag makes injection happen at most once even if the listener fires again.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            AppComponent2 singletonComponent = ((ActivityContext) hiltActivity.generatedComponent()).appComponent;
            ((NotificationPermissionActivity) hiltActivity).fontFamily = (FontFamily) singletonComponent.appStateHolder.get();
        }
    }
}
