/*
 * Holds one Api descriptor, built once at class load from a fresh client key and a
 * ProxyApiClientBuilder under the name "Auth.PROXY_API".
 */
package com.raltevo.android.vhbuildertools.auth2;

import com.raltevo.android.vhbuildertools.api.Api;
import com.raltevo.android.vhbuildertools.authproxy.AuthHelper;

public final class ProxyApis {
    public static final Api PROXY_API;

    static {
        Api.ClientKey clientKey = new Api.ClientKey();
        ProxyApiClientBuilder builder = new ProxyApiClientBuilder();
        PROXY_API = new Api("Auth.PROXY_API", builder, clientKey);
        new AuthHelper();
    }
}
