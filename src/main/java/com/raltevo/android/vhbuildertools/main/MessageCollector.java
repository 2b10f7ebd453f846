/*
 * Flow collector that treats each emitted value as a deep-link string. It first clears the
 * application's shared LiveData by posting null, then passes the link to the activity.
 */
package com.raltevo.android.vhbuildertools.main;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import uk.co.ralvavio.nbrownapp.MainApplication;
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity;

public final class MessageCollector implements FlowCollector {
    public final MainActivity activity;

    public MessageCollector(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        final String deepLink = (String) obj;
        MainApplication.Companion.getClass();
        // postValue queues the null for the main thread, so the clear can arrive after
        // handleDeepLinkUri has started.
        MainApplication.stateFlow.postValue(null);
        activity.handleDeepLinkUri(deepLink);
        return Unit.INSTANCE;
    }
}
