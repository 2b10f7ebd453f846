/*
 * Computes a one-shot HMAC through javax.crypto Mac for a given algorithm name and key, and holds
 * the lowercase hex alphabet used to encode results.
 */
package com.raltevo.android.vhbuildertools.antavo

import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class HmacUtil {

    companion object {
        val HEX_DIGITS = "0123456789abcdef".toCharArray()

        @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
        fun computeHmac(key: ByteArray, algorithm: String, message: ByteArray): ByteArray {
            val mac = Mac.getInstance(algorithm)
            val secretKey = SecretKeySpec(key, algorithm)
            mac.init(secretKey)
            return mac.doFinal(message)
        }
    }
}
