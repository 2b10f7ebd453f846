package com.raltevo.android.vhbuildertools.update

/**
 * What a remote-config fetch refreshes once its values are active; RemoteConfigManager hands it
 * through the fetch and activate listeners. resources3.ServiceHolder implements it.
 */
interface UpdateContext
