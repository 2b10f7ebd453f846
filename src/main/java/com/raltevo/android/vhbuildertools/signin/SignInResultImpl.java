/*
 * Pairs a possibly null GoogleSignInAccount with its Status as an ApiResult. Both are stored
 * unchecked, so AccountExtractor can return a null account.
 */
package com.raltevo.android.vhbuildertools.signin;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.api.ApiResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class SignInResultImpl implements ApiResult {
    public final GoogleSignInAccount account;
    public final Status status;

    public SignInResultImpl(GoogleSignInAccount account, @NonNull Status status2) {
        this.account = account;
        this.status = status2;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
