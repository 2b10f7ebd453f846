package com.raltevo.android.vhbuildertools.config2

/**
 * The remote-config provider the startup screen is given; RemoteConfigProviderImpl implements it.
 */
interface RemoteConfigProvider
