/*
 * Orders Scope objects by the compareTo of their J values.
 */
package com.raltevo.android.vhbuildertools.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeOrderComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        Scope token1 = (Scope) obj;
        Scope token2 = (Scope) obj2;
        return token1.J.compareTo(token2.J);
    }
}
