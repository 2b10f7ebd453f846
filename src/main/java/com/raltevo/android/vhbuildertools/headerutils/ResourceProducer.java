/*
 * Contract that turns a NetworkRequest into a Flow2 and can be disposed, where dispose may throw
 * IOException.
 */
package com.raltevo.android.vhbuildertools.headerutils;

import com.raltevo.android.vhbuildertools.flow.Flow2;
import com.raltevo.android.vhbuildertools.network.NetworkRequest;

import java.io.IOException;

public interface ResourceProducer {
    Flow2 produce(NetworkRequest request);

    void dispose() throws IOException;
}
