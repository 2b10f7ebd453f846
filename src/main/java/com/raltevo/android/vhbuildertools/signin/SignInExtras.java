/*
 * Interface exposing a Bundle of extras and an integer result code.
 */
package com.raltevo.android.vhbuildertools.signin;

import android.os.Bundle;

public interface SignInExtras {
    Bundle getExtras();

    int getResultCode();
}
