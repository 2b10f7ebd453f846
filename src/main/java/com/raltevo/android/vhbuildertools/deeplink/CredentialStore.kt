/*
 * Keeps four credential strings in one SharedPreferences file through SharedPreferencesHelper,
 * Base64-encoding each as UTF-8 on write and decoding it on read. saveCredentials writes the four
 * keys in separate calls. loadCredentials reads them back and builds a Credentials only when the
 * access, account reference and refresh values are all present; the id is optional.
 */
package com.raltevo.android.vhbuildertools.deeplink

import android.content.Context
import android.util.Base64
import com.raltevo.android.vhbuildertools.storage2.SharedPreferencesHelper

class CredentialStore {
    companion object CredentialStoreCompanion {
        const val SHARED_PREFS_NAME = "ENCRYPTED_CREDENTIALS_SHARED_PREFERENCES_FILENAME_2"
        const val ACCOUNT_KEY = "ACCOUNT_KEY"
        const val ID_KEY = "ID_KEY"
        const val ACCOUNT_REF_KEY = "ACCOUNT_REF_KEY"
        const val REFRESH_KEY = "REFRESH_KEY"

        /**
         * access holds the value stored under ACCOUNT_KEY, and id is the only field allowed to be
         * null.
         */
        data class Credentials(
                val accountRef: String,
                val access: String,
                val id: String?,
                val refresh: String
        )

        fun loadCredentials(context: Context): Credentials? {
            /**
             * A missing key returns the null default, which decodeBase64 passes through as null.
             */
            val account =
                    SharedPreferencesHelper.getString(context, SHARED_PREFS_NAME, ACCOUNT_KEY, null)
                            .decodeBase64()
            val id =
                    SharedPreferencesHelper.getString(context, SHARED_PREFS_NAME, ID_KEY, null)
                            .decodeBase64()
            val accountRef =
                    SharedPreferencesHelper.getString(
                                    context,
                                    SHARED_PREFS_NAME,
                                    ACCOUNT_REF_KEY,
                                    null
                            )
                            .decodeBase64()
            val refresh =
                    SharedPreferencesHelper.getString(context, SHARED_PREFS_NAME, REFRESH_KEY, null)
                            .decodeBase64()
            /**
             * All keys present except ID_KEY still yields Credentials with a null id, while a
             * missing REFRESH_KEY yields null.
             */
            return if (account == null || accountRef == null || refresh == null) null
            else Credentials(accountRef, account, id, refresh)
        }

        fun saveCredentials(
                context: Context,
                accountRef: String?,
                access: String?,
                id: String?,
                refresh: String?
        ) {
            // A null argument stays null after encodeBase64 and is passed to putString unchanged.
            SharedPreferencesHelper.putString(
                    context,
                    SHARED_PREFS_NAME,
                    ACCOUNT_REF_KEY,
                    accountRef.encodeBase64(),
            )
            SharedPreferencesHelper.putString(
                    context,
                    SHARED_PREFS_NAME,
                    ACCOUNT_KEY,
                    access.encodeBase64(),
            )
            SharedPreferencesHelper.putString(
                    context,
                    SHARED_PREFS_NAME,
                    ID_KEY,
                    id.encodeBase64(),
            )
            SharedPreferencesHelper.putString(
                    context,
                    SHARED_PREFS_NAME,
                    REFRESH_KEY,
                    refresh.encodeBase64(),
            )
        }
    }
}

/**
 * Base64.DEFAULT ends the output with a line break; decoding with the same flag accepts it, so
 * values round-trip unchanged.
 */
private fun String?.encodeBase64(): String? =
        this?.let { Base64.encodeToString(it.toByteArray(Charsets.UTF_8), Base64.DEFAULT) }

/**
 * Input that is not valid Base64 makes Base64.decode throw IllegalArgumentException, which is not
 * caught here.
 */
private fun String?.decodeBase64(): String? =
        this?.let { String(Base64.decode(it, Base64.DEFAULT), Charsets.UTF_8) }
