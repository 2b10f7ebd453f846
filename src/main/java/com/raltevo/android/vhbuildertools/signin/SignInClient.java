/*
 * Builds a sign-in API client from an Activity or a Context and reports how sign-in can be served.
 * checkAvailability runs the check once and caches the result in a static field, so every instance
 * shares the state. On later calls it returns the cached value without checking again.
 */
package com.raltevo.android.vhbuildertools.signin;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.api.ApiClientBase;
import com.raltevo.android.vhbuildertools.availability.AvailabilityChecker;
import com.raltevo.android.vhbuildertools.eh.NoOpListener;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.dynamite.DynamiteModule;

public class SignInClient extends ApiClientBase {
    static {
        new AccountExtractor(null);
    }

    // 1 until checked; then 4 when services are available, 3 when the fallback module can be used, else 2
    public static int availabilityState = 1;

    public SignInClient(@NonNull Activity activity, GoogleSignInOptions options) {
        super(activity, com.raltevo.android.vhbuildertools.auth.AuthApis.SIGN_IN_API, options, new NoOpListener());
    }

    public SignInClient(@NonNull Context context, GoogleSignInOptions options) {
        super(context, com.raltevo.android.vhbuildertools.auth.AuthApis.SIGN_IN_API, options, new NoOpListener());
    }

    /**
     * The first call queries the checker. Status 0 gives 4. A nonzero status with no resolution,
     * where the DynamiteModule call on the fallback module name returns nonzero, gives 3. Any
     * other case gives 2.
     */
    public final synchronized int checkAvailability() {
        int state;
        state = availabilityState;
        if (state == 1) {
            Context context = this.context;
            AvailabilityChecker checker = com.raltevo.android.vhbuildertools.availability.AvailabilityProvider.CHECKER;
            int isGooglePlayServicesAvailable = checker.getStatusCode(context, 12451000);
            if (isGooglePlayServicesAvailable != 0) {
                Object errorResolution = checker.getResolution(isGooglePlayServicesAvailable, context, null);
                // If the checker offers a resolution, the module call is not made and the state
                // becomes 2.
                if (errorResolution == null && DynamiteModule.a(context, "com.google.android.gms.auth.api.fallback") != 0) {
                    availabilityState = 3;
                    state = 3;
                } else {
                    availabilityState = 2;
                    state = 2;
                }
            } else {
                availabilityState = 4;
                state = 4;
            }
        }
        return state;
    }
}
