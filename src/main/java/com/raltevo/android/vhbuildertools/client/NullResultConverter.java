/*
 * ResultConverter that ignores its Result and always returns null, so a task completed through it
 * gets a null value.
 */
package com.raltevo.android.vhbuildertools.client;

import com.raltevo.android.vhbuildertools.api.Result;

public final class NullResultConverter implements ResultConverter {
    @Override // com.raltevo.android.vhbuildertools.client.ResultConverter
    public final Object convert(Result result) {
        return null;
    }
}
