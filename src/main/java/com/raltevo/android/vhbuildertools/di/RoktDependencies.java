/*
 * Lists the dependencies handed out through one object: the application context, IO and main
 * dispatchers, a diagnostic coroutine scope, the font map and font store, the lifecycle and its
 * observer, and the SDK config. RoktDependencyImpl implements it.
 */
package com.raltevo.android.vhbuildertools.di;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import com.raltevo.android.vhbuildertools.fontitem.FontFamilyStore;
import com.raltevo.android.vhbuildertools.fontitem.RoktLifecycleObserver;
import com.raltevo.android.vhbuildertools.partnerconfig.SdkConfig;

import java.util.Map;

public interface RoktDependencies {
    Context getContext();

    CoroutineDispatcher getCoroutineIODispatcher();

    CoroutineDispatcher getCoroutineMainDispatcher();

    CoroutineScope getDiagnosticScope();

    FontFamilyStore getFontFamilyStore();

    Map getFontMap();

    Lifecycle getLifecycle();

    RoktLifecycleObserver getRoktLifeCycleObserver();

    SdkConfig getRoktSdkConfig();
}
