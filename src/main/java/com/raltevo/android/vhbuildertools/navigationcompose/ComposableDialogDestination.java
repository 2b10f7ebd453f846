/*
 * Builds dialog destinations for a DialogNavigator. Either constructor stores the navigator and
 * the composable content: one takes a string route, the other a class route with its argument type
 * map. instantiateDestination makes a DialogNavigator.Builder from the navigator and content, and
 * build takes the base result and copies the five mutable transition callbacks onto it. The
 * transition fields are read only inside build, so they must be set before build is called; later
 * changes do not reach a destination already built.
 */
package com.raltevo.android.vhbuildertools.navigationcompose;

import java.util.Map;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.NavType;

import androidx.compose.animation.AnimatedContentScope;
import com.raltevo.android.vhbuildertools.navigation.NavDestinationBuilder;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

import org.jetbrains.annotations.NotNull;

public final class ComposableDialogDestination extends NavDestinationBuilder {
    /**
     * Unset transition callbacks stay null and are copied to the destination as null.
     */
    public Function1 enterTransition;
    public Function1 exitTransition;
    public Function1 popEnterTransition;
    public Function1 popExitTransition;
    public Function1 sizeTransform;
    public final DialogNavigator navigator;
    public final Function4 content;
    
    public ComposableDialogDestination(@NotNull
    DialogNavigator navigator, @NotNull
    String route, @NotNull
    Function4<? super AnimatedContentScope, ? super NavBackStackEntry, ? super Composer, ? super Integer, Unit> content) {
        super(navigator, route);
        this.navigator = navigator;
        this.content = content;
    }
    
    public ComposableDialogDestination(@NotNull
    DialogNavigator navigator, @NotNull
    KClass<?> route, @NotNull
    Map<KType, NavType> typeMap, @NotNull
    Function4<? super AnimatedContentScope, ? super NavBackStackEntry, ? super Composer, ? super Integer, Unit> content) {
        super(navigator, route, typeMap);
        this.navigator = navigator;
        this.content = content;
    }
    
    @Override
    public final NavDestination build() {
        // The cast expects the base build result to be the DialogNavigator.Builder made by
        // instantiateDestination.
        DialogNavigator.Builder builder = (DialogNavigator.Builder) super.build();
        builder.enterTransition = this.enterTransition;
        builder.exitTransition = this.exitTransition;
        builder.popEnterTransition = this.popEnterTransition;
        builder.popExitTransition = this.popExitTransition;
        builder.sizeTransform = this.sizeTransform;
        return builder;
    }
    
    @Override
    public final NavDestination instantiateDestination() {
        return new DialogNavigator.Builder(this.navigator, this.content);
    }
}
