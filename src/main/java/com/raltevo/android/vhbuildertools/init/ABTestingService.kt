package com.raltevo.android.vhbuildertools.init

/**
 * The A/B testing service: reads a flag's value for the current visitor, falling back to the
 * given default, and takes the visitor's context. The Kotlin form of ABTestingService.java, which declares no members; a suspend
 * member can only be declared in Kotlin.
 */
interface ABTestingService {
    suspend fun getFlagValue(key: String, defaultValue: Boolean?): Any?

    /** Sets the visitor's targeting context (for example the signed-in account's details). */
    fun setVisitorState(vararg state: Pair<String, String?>)
}
