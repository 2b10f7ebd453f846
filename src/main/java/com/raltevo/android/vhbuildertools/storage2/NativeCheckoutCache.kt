/*
 * Reads and writes checkout values in the NativeCheckout preferences file through
 * SharedPreferencesHelper. It always uses the MainApplication context, so callers never pass a
 * Context. Each write goes through apply, so it saves in the background. The cart id is stored
 * together with the account reference from the current session token, which ties each saved cart
 * to the account active when it was saved.
 */
package com.raltevo.android.vhbuildertools.storage2

import uk.co.ralvavio.nbrownapp.core.network.anonymoustoken.AnonymousUserAccessToken
import com.raltevo.android.vhbuildertools.login.SessionManager
import com.google.gson.Gson
import uk.co.ralvavio.nbrownapp.MainApplication

class NativeCheckoutCache {

    companion object {
        fun saveLastCardOption(accountRef: String?, isGPay: Boolean) {
            SharedPreferencesHelper.putString(
                MainApplication.application.applicationContext,
                "NativeCheckout",
                "lastCardOptionAccRef",
                accountRef
            )
            SharedPreferencesHelper.putBoolean(
                MainApplication.application.applicationContext,
                "NativeCheckout",
                "lastCardOptionIsGPay",
                isGPay
            )
        }

        fun getAccessToken(): AnonymousUserAccessToken? {
            return SharedPreferencesHelper.getString(
                MainApplication.application.applicationContext,
                "NativeCheckout",
                "anonymousAccessToken",
                null
            )?.let {
                // The token is stored as JSON text. A missing key returns null without any
                // parsing, and text that is not valid JSON makes Gson throw.
                Gson().fromJson(it, AnonymousUserAccessToken::class.java)
            }
        }

        fun saveCartId(cartId: String?) {
            SharedPreferencesHelper.putString(
                MainApplication.application.applicationContext,
                "NativeCheckout",
                "cartId",
                cartId
            )
            // With no token state, accRef is null, and SharedPreferences treats putString with
            // null as removing the key, so accRefForCartId is cleared.
            val serviceDataObject = SessionManager.getInstance().tokenState.value
            val accRef = serviceDataObject?.accountRef
            SharedPreferencesHelper.putString(
                MainApplication.application.applicationContext,
                "NativeCheckout",
                "accRefForCartId",
                accRef
            )
        }

        fun updateSyncCartFlag(value: Boolean) {
            val oldValue = SharedPreferencesHelper.getBoolean(
                MainApplication.application.applicationContext,
                "NativeCheckout",
                "syncCartAlreadyNative",
                false
            )
            // Writes only on a change. A key that was never set reads as false, so passing false
            // on a fresh install writes nothing.
            if (value != oldValue) {
                SharedPreferencesHelper.putBoolean(
                    MainApplication.application.applicationContext,
                    "NativeCheckout",
                    "syncCartAlreadyNative",
                    value
                )
            }
        }
    }
}
