package com.raltevo.android.vhbuildertools.signin;

/**
 * Empty abstract class with no members or behavior.
 */
public abstract class SignInBase {
}
