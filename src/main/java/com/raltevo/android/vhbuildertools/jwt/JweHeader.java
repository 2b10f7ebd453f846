/*
 * Builds a JWE header by setting only its alg and enc entries; the public constructor passes
 * RSAOAEP and A256GCM to the private one, which validates them.
 */
package com.raltevo.android.vhbuildertools.jwt;

public final class JweHeader extends JoseObject {
    public JweHeader() {
        this(JwtAlgorithm.RSAOAEP, JwtAlgorithm.A256GCM);
    }

    private JweHeader(JwtAlgorithm keyEncryptionAlgorithm, JwtAlgorithm messageEncryption) {
        // Only the two RSAOAEP variants and the two GCM sizes pass these checks; anything else
        // throws IllegalArgumentException.
        if (keyEncryptionAlgorithm != JwtAlgorithm.RSAOAEP && keyEncryptionAlgorithm != JwtAlgorithm.RSAOAEP256)
            throw new IllegalArgumentException("Please provide public key encryption algorithm.");
        if (messageEncryption != JwtAlgorithm.A128GCM && messageEncryption != JwtAlgorithm.A256GCM)
            throw new IllegalArgumentException("Please provide symmetric encryption algorithm.");

        // The header stores each algorithm's name field, not the constant itself.
        setHeader("alg", keyEncryptionAlgorithm.name);
        setHeader("enc", messageEncryption.name);
    }
}
