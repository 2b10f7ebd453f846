/*
 * Combines an Api, an ApiFeature and an account name into one immutable value for use as a key.
 * Two keys are equal only when all three fields match under ObjectUtils.equal. hashCode hashes the
 * same three values, so it agrees with equals whenever the parts' own hash codes agree with their
 * equality.
 */
package com.raltevo.android.vhbuildertools.eh;

import java.util.Arrays;

import com.raltevo.android.vhbuildertools.dh.Api;
import com.raltevo.android.vhbuildertools.dh.ApiFeature;
import com.raltevo.android.vhbuildertools.client.ObjectUtils;

/**
 * Identifies an {@link Api} together with a feature and an account name.
 * The hash code is computed once at construction.
 */
public final class ApiKey {
    public final Api apiKey;
    public final ApiFeature feature;
    public final String accountName;
    public final int hash;

    private ApiKey(Api apiKey, ApiFeature feature, String accountName) {
        this.apiKey = apiKey;
        this.feature = feature;
        this.accountName = accountName;
        // Arrays.hashCode combines the three references in this fixed order. Storing the result in
        // a final field means it is never recomputed.
        this.hash = Arrays.hashCode(new Object[]{apiKey, feature, accountName});
    }

    /**
     * The constructor is private, so every instance comes from this factory.
     */
    public static ApiKey create(Api apiKey, ApiFeature feature, String accountName) {
        return new ApiKey(apiKey, feature, accountName);
    }

    @Override
    public final boolean equals(Object obj) {
        // A null argument skips every check and falls through to false. The identity test
        // short-circuits comparing an instance with itself.
        if (obj != null) {
            if (obj == this) {
                return true;
            }
            // ApiKey is final, so this instanceof check only admits other ApiKey instances and
            // never a subclass.
            if (!(obj instanceof ApiKey)) {
                return false;
            }
            ApiKey apiKey = (ApiKey) obj;
            if (ObjectUtils.equal(this.apiKey, apiKey.apiKey) && ObjectUtils.equal(this.feature, apiKey.feature) && ObjectUtils.equal(this.accountName, apiKey.accountName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
