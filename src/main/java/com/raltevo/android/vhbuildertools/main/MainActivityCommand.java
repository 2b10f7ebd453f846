/*
 * Deferred command bound to a MainActivity and an action code. Invoking it runs one activity
 * method, chosen by the code, and returns Unit. The activity and code are fixed at construction,
 * so the same command can be run again later with the same effect.
 */
package com.raltevo.android.vhbuildertools.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import uk.co.ralvavio.nbrownapp.screens.main.MainActivity;

public final class MainActivityCommand implements Function0 {
    public final int action;
    public final MainActivity activity;

    public MainActivityCommand(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        MainActivity activity = this.activity;
        // Code 0 redirects through startup with true, code 1 opens the wishlist with true, and
        // code 2 starts a session check.
        switch (action) {
            case 0:
                MainActivity.IntentFactory companion = MainActivity.IntentFactory;
                activity.redirectThroughStartup(true);
                return Unit.INSTANCE;
            case 1:
                MainActivity.IntentFactory companion2 = MainActivity.IntentFactory;
                activity.navigateToWishlist(true);
                return Unit.INSTANCE;
            case 2:
                MainActivity.IntentFactory companion3 = MainActivity.IntentFactory;
                activity.startSessionCheck();
                return Unit.INSTANCE;
            // Any other code also starts a session check; for example, action 7 behaves like 2.
            default:
                MainActivity.IntentFactory companion4 = MainActivity.IntentFactory;
                activity.startSessionCheck();
                return Unit.INSTANCE;
        }
    }
}
