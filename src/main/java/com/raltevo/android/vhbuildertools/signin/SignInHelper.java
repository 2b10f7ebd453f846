/*
 * Empty abstract class; AccountExtractor's public constructor accepts one and ignores it.
 */
package com.raltevo.android.vhbuildertools.signin;

public abstract class SignInHelper {
}
