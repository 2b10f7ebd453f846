package uk.co.ralvavio.nbrownapp.helpers

import android.content.Context
import com.raltevo.android.vhbuildertools.account.AuthRepositoryImpl
import com.raltevo.android.vhbuildertools.account.LoggedInAuthState
import uk.co.ralvavio.nbrownapp.MainApplication

object CustomerHelper {
    /** The signed-in customer's account reference; null for an anonymous user. */
    fun getCustomerId(context: Context): String? {
        val authRepository = MainApplication.getApplication().authRepository as? AuthRepositoryImpl
        return (authRepository?.authState?.value as? LoggedInAuthState)?.accountRef
    }
}
