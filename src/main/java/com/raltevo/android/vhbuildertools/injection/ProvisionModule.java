/*
 * Empty abstract class taken by the public constructors of ProviderGraph and SubcomponentBuilder.
 */
package com.raltevo.android.vhbuildertools.injection;

public abstract class ProvisionModule {
}
