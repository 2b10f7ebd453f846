/*
 * Maps each integer kind to one fixed action on the argument: setting a NavArgumentBuilder's type,
 * narrowing to a dispatcher type, or transforming a value. Builder kinds cast without checking, so
 * any other input throws ClassCastException. Kinds 1 and 2 use safe casts and return null on a
 * mismatch. Builder-setting branches return Unit, so the result matters only for the mapping
 * kinds.
 */
package com.raltevo.android.vhbuildertools.reviewsummary

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.ramcosta.composedestinations.navargs.primitives.booleanNavType
import com.ramcosta.composedestinations.navargs.primitives.intNavType
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.raltevo.android.vhbuildertools.creditnavtypes.AddressNavType
import com.raltevo.android.vhbuildertools.creditnavtypes.CreditCheckResponseNavType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher

// Callbacks selected by kind: navigation argument setup, coroutine element lookups and simple mappers.
class NavArgumentConfigurer(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // These kinds ignore the input and return Unit.
        0, 3, 20, 21, 22, 23 -> Unit
        1 -> p1 as? CoroutineDispatcher
        2 -> p1 as? ExecutorCoroutineDispatcher
        4, 5, 8, 11, 15 -> {
            (p1 as NavArgumentBuilder).type = stringNavType
            Unit
        }
        // Throws on a non-String input; for example "  a b " becomes "a b".
        6 -> (p1 as String).trim()
        // A null input yields the string "null".
        7 -> p1.toString()
        9 -> {
            val builder = p1 as NavArgumentBuilder
            builder.type = stringNavType
            // Marks the argument as nullable.
            builder.nullable = true
            Unit
        }
        // First commit: credit4 StepThree/StepTwo destinations pass kinds 13/17 for "creditCheckResponse"
        // and 12/16 for "customerAddress" (their argsFrom read CreditCheckResponseNavType / AddressNavType).
        10, 13, 17 -> {
            (p1 as NavArgumentBuilder).type = CreditCheckResponseNavType
            Unit
        }
        12, 16 -> {
            (p1 as NavArgumentBuilder).type = AddressNavType
            Unit
        }
        14 -> {
            (p1 as NavArgumentBuilder).type = booleanNavType
            Unit
        }
        18 -> {
            (p1 as NavArgumentBuilder).type = intNavType
            Unit
        }
        // Returns the input unchanged.
        19 -> p1
        else -> {
            (p1 as NavArgumentBuilder).type = NavType.StringType
            Unit
        }
    }
}
