/*
 * Declares DEFAULT, one DefaultConfig created when the interface is first initialized and shared
 * by all users.
 */
package com.raltevo.android.vhbuildertools.imageloader;

import com.raltevo.android.vhbuildertools.request.RequestConfig;

public interface Config extends RequestConfig {
    DefaultConfig DEFAULT = createDefault();

    static DefaultConfig createDefault() {
        int none = NoneConstants.NONE;
        return new DefaultConfig(); 
    }
}
