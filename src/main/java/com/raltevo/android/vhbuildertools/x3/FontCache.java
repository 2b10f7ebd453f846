/*
 * Subscribers sit in a set backed by a WeakHashMap, so being in the set alone does not keep them
 * reachable.
 */
package com.raltevo.android.vhbuildertools.x3;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class FontCache implements ProviderHolder {
    public final Set subscribers = Collections.newSetFromMap(new WeakHashMap<>());
}
