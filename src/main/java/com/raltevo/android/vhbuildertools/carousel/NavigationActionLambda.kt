/*
 * Holds many small one-argument lambdas in a single Function1 class. The caseIndex given to the
 * constructor picks which branch invoke runs on its argument. Many branches only cast the argument
 * and return Unit. Others test for the placeholder tile type, read a variant's size, return no-op
 * Compose transitions, format strings or set up navigation back stacks. Cases 16, 17, 22 and 23
 * pop up to a loading destination and pass a new instance with index 18, 19, 24 or 25 as the
 * popUpTo block, which makes that pop inclusive.
 */
package com.raltevo.android.vhbuildertools.carousel

import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import androidx.navigation.fragment.NavHostFragment
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.AnimatedContentTransitionScope
import com.raltevo.android.vhbuildertools.checkout.CheckoutDeliveryFragment
import com.raltevo.android.vhbuildertools.checkout.CreditPaymentFragment
import com.raltevo.android.vhbuildertools.network.Result2
import com.raltevo.android.vhbuildertools.legacysizeguide.LegacyLoadingDestination
import com.raltevo.android.vhbuildertools.legacysizeguide.LoadingDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.PopUpToBuilder
import com.ramcosta.composedestinations.navigation.DestinationsNavOptionsBuilder
import com.raltevo.android.vhbuildertools.productlist.ProductItem
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.ProductReview
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute
import com.raltevo.android.vhbuildertools.callbacks.route as routeFor
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString.Builder
import com.raltevo.android.vhbuildertools.beinspired.ProductVariant
import uk.co.ralvavio.nbrownapp.screens.checkout.OrderConfirmationFragment

/**
 * Any caseIndex outside 0..28 falls through to the else branch, which expects a ProductReview.
 */
class NavigationActionLambda(val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * The suppressed warnings come from the casts to generic function types, which only check that
     * the value is a Function1 because of type erasure.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (caseIndex) {
        // Placeholder tiles carry item type 8
        0 -> (value as ProductItem).itemType == 8
        // Cases 1, 2, 6 to 12 and 15 do no work beyond a type check by cast and return Unit, so an
        // argument of the wrong type throws.
        1 -> {
            value as SemanticsPropertyReceiver
            Unit
        }
        2 -> {
            value as SemanticsPropertyReceiver
            Unit
        }
        3 -> (value as ProductVariant).size
        // Cases 4 and 5 ignore the transition scope and return EnterTransition.None and
        // ExitTransition.None, so the content change plays no enter or exit animation.
        4 -> {
            value as AnimatedContentTransitionScope<*>
            EnterTransition.None
        }
        5 -> {
            value as AnimatedContentTransitionScope<*>
            ExitTransition.None
        }
        6 -> {
            value as Builder
            Unit
        }
        7 -> {
            value as Result2<*>
            Unit
        }
        8 -> {
            value as String
            Unit
        }
        9 -> {
            value as ProductReview
            Unit
        }
        10 -> {
            value as ProductReview
            Unit
        }
        11 -> {
            value as ProductReview
            Unit
        }
        12 -> {
            value as ProductReview
            Unit
        }
        // Turns an Int into its decimal text, for example 7 becomes "7".
        13 -> (value as Int).toString()
        // Cases 14 and 21 return a non-empty string unchanged and replace an empty one with a
        // fixed fallback string; for example, "M" stays "M" and "" gives the fallback.
        14 -> {
            val text = value as String
            if (text.length != 0) text else "%02%03"
        }
        15 -> {
            value as String
            Unit
        }
        // Pops the back stack up to LoadingDestination, and the nested case-18 instance sets
        // inclusive so the loading destination itself is popped as well.
        16 -> {
            (value as DestinationsNavOptionsBuilder).popUpTo(LoadingDestination, NavigationActionLambda(18) as (PopUpToBuilder) -> Unit)
            Unit
        }
        17 -> {
            (value as DestinationsNavOptionsBuilder).popUpTo(LoadingDestination, NavigationActionLambda(19) as (PopUpToBuilder) -> Unit)
            Unit
        }
        // Cases 18, 19, 24 and 25 run only as popUpTo blocks, where their single job is to make
        // the pop inclusive.
        18 -> {
            (value as PopUpToBuilder).inclusive = true
            Unit
        }
        19 -> {
            (value as PopUpToBuilder).inclusive = true
            Unit
        }
        // Builds the checkout graph (delivery, payment, order confirmation) and sets it on the host's controller
        20 -> CheckoutNavGraphSetup().invoke(value as NavHostFragment)
        21 -> {
            val text = value as String
            if (text.length != 0) text else "%02%03"
        }
        // Works like cases 16 and 17, but targets LegacyLoadingDestination and uses cases 24 and
        // 25 as its inclusive setters.
        22 -> {
            (value as DestinationsNavOptionsBuilder).popUpTo(LegacyLoadingDestination, NavigationActionLambda(24) as (PopUpToBuilder) -> Unit)
            Unit
        }
        23 -> {
            (value as DestinationsNavOptionsBuilder).popUpTo(LegacyLoadingDestination, NavigationActionLambda(25) as (PopUpToBuilder) -> Unit)
            Unit
        }
        24 -> {
            (value as PopUpToBuilder).inclusive = true
            Unit
        }
        25 -> {
            (value as PopUpToBuilder).inclusive = true
            Unit
        }
        // Cases 26 to 28 call the given one-argument function with the literal "records", drop its
        // result and return Unit.
        26 -> {
            (value as Function1<String, Any?>).invoke("records")
            Unit
        }
        27 -> {
            (value as Function1<String, Any?>).invoke("records")
            Unit
        }
        28 -> {
            (value as Function1<String, Any?>).invoke("records")
            Unit
        }
        else -> {
            // This branch is reached for caseIndex 29 and above, or for any negative index.
            value as ProductReview
            Unit
        }
    }
}
