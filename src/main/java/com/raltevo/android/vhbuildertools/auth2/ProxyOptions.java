/*
 * Wraps a Bundle as API options so that two option sets can be compared by their contents: equals
 * matches the bundles key by key, and hashCode is computed from the bundle field.
 */
package com.raltevo.android.vhbuildertools.auth2;

import android.os.Bundle;

import com.raltevo.android.vhbuildertools.api.ApiOptions;
import com.raltevo.android.vhbuildertools.client.BrandNameStyle;

import java.util.Arrays;
import java.util.Set;

public final class ProxyOptions implements ApiOptions {
    public final Bundle bundle;

    static {
        new ProxyOptions(new Bundle(), (ProxyOptionsBase) null);
    }

    public ProxyOptions(Bundle bundle2, ProxyOptionsBase proxyOptionsBase) {
        this.bundle = bundle2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProxyOptions)) {
            return false;
        }
        Bundle bundle2 = ((ProxyOptions) obj).bundle;
        Bundle bundle3 = this.bundle;
        // Two null bundles count as equal; a null bundle and a non-null one do not.
        if (bundle3 == null || bundle2 == null) {
            return bundle3 == bundle2;
        }
        // Equal sizes, together with this key set containing the other's, mean the key sets are
        // identical; for example {a,b} against {a,c} fails at containsAll.
        if (bundle3.size() != bundle2.size()) {
            return false;
        }
        Set<String> keySet = this.bundle.keySet();
        if (!keySet.containsAll(bundle2.keySet())) {
            return false;
        }
        for (String str : keySet) {
            // Each value pair goes through BrandNameStyle.areEqual, and the first mismatch ends
            // the check.
            if (!BrandNameStyle.areEqual(this.bundle.get(str), bundle2.get(str))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode over this one-element array gives 31 plus the bundle's own hash code, or
        // 31 when the bundle is null.
        return Arrays.hashCode(new Object[]{this.bundle});
    }
}
