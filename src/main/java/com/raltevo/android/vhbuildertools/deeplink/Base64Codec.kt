/*
 * Wraps android.util.Base64 to turn UTF-8 text into Base64 and back, and offers a lazily created
 * shared instance.
 */
package com.raltevo.android.vhbuildertools.deeplink

import android.util.Base64
import java.nio.charset.Charset

class Base64Codec {

    private object SingletonHolder {
        var instance: Base64Codec? = null
    }

    companion object {
        /**
         * Creates the instance on the first call and returns that same object on every later call.
         */
        fun getInstance(): Base64Codec {
            if (SingletonHolder.instance == null) {
                SingletonHolder.instance = Base64Codec()
            }
            return SingletonHolder.instance!!
        }

        /**
         * A null input returns null instead of throwing.
         */
        fun decodeBase64(string: String?): String? {
            if (string == null) {
                return null
            } else {
                return String(Base64.decode(string.toByteArray(Charset.forName("UTF-8")), 0))
            }
        }

        fun encodeBase64(string: String?): String? {
            if (string == null) {
                return null
            } else {
                // Flag 0 is Base64.DEFAULT, so the output wraps long text with line breaks and
                // ends in a newline.
                return Base64.encodeToString(string.toByteArray(Charset.forName("UTF-8")), 0)
            }
        }
    }
}
