package com.raltevo.android.vhbuildertools.session

import android.content.Context
import net.openid.appauth.AuthState
import org.json.JSONException
import java.util.concurrent.atomic.AtomicReference

/**
 * Keeps the AppAuth sign-in state (tokens and the last authorization response) and writes it to
 * the "AuthState" preferences, so a session survives restarts. One instance per process.
 */
class TaskDispatcher private constructor(context: Context) {

    private val prefs = context.applicationContext.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE)

    private val current = AtomicReference<AuthState?>()

    /**
     * The state in memory, read from the preferences on first use; a fresh AuthState (signed out)
     * when nothing readable is stored.
     */
    fun currentState(): AuthState {
        current.get()?.let { return it }
        val stored = prefs.getString(KEY_STATE, null)
        val state = try {
            stored?.let { AuthState.jsonDeserialize(it) } ?: AuthState()
        } catch (e: JSONException) {
            AuthState()
        }
        return if (current.compareAndSet(null, state)) state else current.get()!!
    }

    /**
     * Replaces the state and writes it through to the preferences.
     */
    fun updateState(state: AuthState): AuthState {
        prefs.edit().putString(KEY_STATE, state.jsonSerializeString()).apply()
        current.set(state)
        return state
    }

    companion object {
        private const val STORE_NAME = "AuthState"
        private const val KEY_STATE = "state"

        @Volatile
        private var instance: TaskDispatcher? = null

        @JvmStatic
        fun getInstance(context: Context): TaskDispatcher =
            instance ?: synchronized(this) {
                instance ?: TaskDispatcher(context).also { instance = it }
            }
    }
}
