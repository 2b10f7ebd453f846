package com.raltevo.android.vhbuildertools.loyalty2;

/**
 * Empty marker interface; it declares no members.
 */
public interface InjectableHost {
}
