/*
 * Empty marker interface, cast to in injectIfNeeded.
 */
package com.raltevo.android.vhbuildertools.inspiration;

public interface Injectable {}
