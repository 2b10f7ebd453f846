/*
 * Holds a token's header and claim maps, which are private and writable only through the setters.
 * The constructor seeds every new object with a random 32-character jti and an iat in whole
 * seconds, and later setter calls may overwrite them.
 */
package com.raltevo.android.vhbuildertools.jwt;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class JoseObject implements Serializable {

    private final Map<String, Object> header = new HashMap<>();
    private final Map<String, Object> claims = new HashMap<>();

    public JoseObject() {
        // random 32-character token id
        var builder = new StringBuilder();
        // Each character is drawn independently from JwtConstants.alphabet using
        // JwtConstants.random, so characters may repeat.
        for (int i = 0; i < 32; i++)
            builder.append(JwtConstants.alphabet[JwtConstants.random.nextInt(JwtConstants.alphabet.length)]);
        setClaim("jti", builder.toString());
        // Integer division truncates milliseconds to whole seconds, e.g. 12999 ms gives 12.
        setLongClaim("iat", System.currentTimeMillis() / 1000);
    }

    public final String getHeaderValue(String key) {
        // For an absent key, get returns null and toString then throws NullPointerException rather
        // than returning null.
        return header.get(key).toString();
    }

    public final Map getHeaders() {
        // The view is read-only to callers, but later setHeader calls still show through it.
        return Collections.unmodifiableMap(header);
    }

    public final void setLongClaim(String claim, Long value) {
        claims.put(claim, value);
    }

    public final void setHeader(String name, String value) {
        header.put(name, value);
    }

    public final void setData(HashMap usageData) {
        claims.put("data", usageData);
    }

    /**
     * Keys already present, including jti and iat, are overwritten.
     */
    public final void putAllClaims(Map claimsMap) {
        claims.putAll(claimsMap);
    }

    public final Object getClaim(String claim) {
        return claims.get(claim);
    }

    public final Map getClaims() {
        return Collections.unmodifiableMap(claims);
    }

    public final void setClaim(String claim, String value) {
        claims.put(claim, value);
    }

    @Override
    public final String toString() {
        return super.toString() + ": " + Collections.unmodifiableMap(header) + "." + Collections.unmodifiableMap(claims);
    }
}
