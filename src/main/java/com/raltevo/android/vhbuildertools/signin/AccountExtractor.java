/*
 * Unwraps the Google account carried by a sign-in result, for use wherever a ResultConverter is
 * expected.
 */
package com.raltevo.android.vhbuildertools.signin;

import com.raltevo.android.vhbuildertools.api.ApiResult;
import com.raltevo.android.vhbuildertools.client.ResultConverter;

public final class AccountExtractor implements ResultConverter {
    @Override
    public final Object convert(ApiResult result) {
        // Any ApiResult that is not a SignInResultImpl throws ClassCastException here.
        return ((SignInResultImpl) result).account;
    }

    private AccountExtractor() {
    }

    public AccountExtractor(SignInHelper signInHelper) {
        // The helper argument is ignored.
        this();
    }
}
