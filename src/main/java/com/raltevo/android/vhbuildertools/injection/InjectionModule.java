/*
 * Empty abstract class taken by the public constructors of AppComponent2 and ComponentBuilder.
 */
package com.raltevo.android.vhbuildertools.injection;

public abstract class InjectionModule {
}
