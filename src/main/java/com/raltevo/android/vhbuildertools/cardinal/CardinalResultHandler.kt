/*
 * Observer function whose behaviour depends on mode. Mode 0 opens a manual address dialog, mode 1
 * applies a Loqate retrieve result to the billing address, and any other mode runs a Cardinal
 * Continue step from a transaction ID and payload pair. Every mode reads its Event through
 * getContentIfNotHandled, so content that was already consumed is ignored. The Continue branch
 * checks the session state, the transaction ID, the payload and the application context in that
 * order. When a check fails, it reports an ERROR with a numeric code through session.e and then
 * returns.
 */
package com.raltevo.android.vhbuildertools.cardinal

import android.app.Activity
import android.content.Context
import com.raltevo.android.vhbuildertools.threeds.da
import com.raltevo.android.vhbuildertools.threeds.j2
import com.raltevo.android.vhbuildertools.threeds.o3
import com.raltevo.android.vhbuildertools.threeds.q4
import com.raltevo.android.vhbuildertools.threeds.sa
import com.raltevo.android.vhbuildertools.threeds.u9
import com.raltevo.android.vhbuildertools.threeds.w5
import com.raltevo.android.vhbuildertools.ae.s
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2
import com.raltevo.android.vhbuildertools.clicklisteners.ManualAddressDialog
import com.raltevo.android.vhbuildertools.loqate.LoqateRetrieveResponse
import com.raltevo.android.vhbuildertools.utils.ExpressionHelpers
import uk.co.ralvavio.nbrownapp.MainApplication
import java.lang.ref.WeakReference
import java.util.Arrays
import org.json.JSONException

class CardinalResultHandler(
    private val checkoutFragment: PaymentCardFragment,
    private val checkoutViewModel: PaymentViewModel2,
    private val mode: Int
) : Function1<Any?, Any?> {

    /**
     * Secondary constructor that fixes mode to 1, the Loqate address branch.
     */
    constructor(checkoutViewModel: PaymentViewModel2, checkoutFragment: PaymentCardFragment) :
            this(checkoutFragment, checkoutViewModel, 1)

    override fun invoke(event: Any?): Any? {
        when (mode) {
            0 -> {
                // The cast is to Boolean?, so the dialog opens for either true or false content.
                // Only null content, or content that was already handled, skips it.
                if ((event as Event<*>).getContentIfNotHandled() as Boolean? != null) {
                    // A detached fragment has no activity, so nothing is shown.
                    checkoutFragment.activity?.supportFragmentManager?.let { fragmentManager ->
                        val callback = ManualAddressCallback(checkoutViewModel)
                        val dialog = ManualAddressDialog()
                        // Both hasCallback and the ManualAddressCallback are set before show, so
                        // the dialog has them from its first use.
                        dialog.hasCallback = true
                        dialog.callback = callback
                        dialog.show(fragmentManager, "ManualAddressDialog")
                    }
                }
            }
            1 -> {
                val response = (event as Event<*>).getContentIfNotHandled() as LoqateRetrieveResponse?
                if (response != null) {
                    // The loading state is cleared for every non-null response, including one with
                    // no items.
                    checkoutViewModel.addressLoadingEvent.value = Event(false)
                    if (response.items.isNotEmpty()) {
                        // Only the first item is applied, with true passed as the second argument.
                        // Any further items are ignored.
                        checkoutViewModel.billingViewModel.billAddressInput.selectAddress(
                            response.items[0] as LoqateRetrieveResponse.Item,
                            true
                        )
                    }
                }
            }
            else -> {
                // The content is expected to be a Pair whose first value is the transaction ID and
                // whose second value is the payload, both cast to String?.
                val addressData = (event as Event<*>).getContentIfNotHandled() as Pair<*, *>?
                if (addressData != null) {
                    val context: Context? = checkoutFragment.activity
                    // Without an activity context the whole Cardinal step is skipped silently.
                    if (context != null) {
                        // Set before any validation, so the flag stays true even when a later
                        // check reports an error.
                        checkoutViewModel.isCardinalCallingDone = true
                        //Cardinal Call
                        val cardinal: com.raltevo.android.vhbuildertools.bd.a =
                            MainApplication.application.cardinal
                        val transactionId = addressData.first as String?
                        val payload = addressData.second as String?
                        val cardinalCallback = TmxCardinalCallback(checkoutViewModel)
                        val session = com.raltevo.android.vhbuildertools.bd.a.c
                        var seed: Int = o3.p
                        var low: Int
                        var high: Int
                        var mixed: Int = (seed xor 0x43) + ((seed and 0x43) shl 1)
                        o3.q = mixed % 128
                        if (mixed % 2 == 0) {
                            throw ArithmeticException("/ by zero")
                        }
                        session.c_5 = cardinalCallback
                        val currentState = o3.l
                        val continueState = com.raltevo.android.vhbuildertools.ad.f.Continue
                        // The Continue step runs only when q4.a accepts o3.l against the Continue
                        // state. Otherwise the else branch logs an invalid transition and reports
                        // code 10601.
                        if (q4.a(currentState, continueState)) {
                            seed = (o3.q + 49) % 128
                            o3.p = seed
                            // A null or empty transaction ID skips the payload handling and leads
                            // to the code 10603 report after this block.
                            if (transactionId != null) {
                                mixed = seed xor 0x57
                                o3.q = ((((seed and 0x57) or mixed) shl 1) - mixed) % 128
                                if (transactionId.isNotEmpty()) {
                                    // A null or empty payload leads to the code 10604 report after
                                    // this block.
                                    if (payload != null) {
                                        seed = o3.p
                                        mixed = ((seed or 0x1d) shl 1) - (seed xor 0x1d)
                                        o3.q = mixed % 128
                                        if (mixed % 2 == 0) {
                                            throw NullPointerException()
                                        }
                                        if (payload.isNotEmpty()) {
                                            seed = o3.q
                                            low = seed and 9
                                            high = -(-((seed xor 9) or low))
                                            mixed = ((low or high) shl 1) - (high xor low)
                                            o3.p = mixed % 128
                                            if (mixed % 2 != 0) {
                                                context.applicationContext
                                                throw NullPointerException()
                                            }
                                            // If the activity has no application context, the step
                                            // reports code 10609 and returns before touching the
                                            // session's context.
                                            if (context.applicationContext == null) {
                                                session.e(
                                                    com.raltevo.android.vhbuildertools.ed.a.ERROR,
                                                    com.raltevo.android.vhbuildertools.cd.a(10609)
                                                )
                                                seed = o3.p
                                                low = seed and 0x23
                                                high = (seed or 0x23) and low.inv()
                                                mixed = -(-(low shl 1))
                                                o3.q = (((high or mixed) shl 1) - (high xor mixed)) % 128
                                                return Unit
                                            }
                                            // Stays false when the decoded challenge is rejected,
                                            // so the method then returns without the final state
                                            // update.
                                            var continueStarted = false
                                            try {
                                                // The context is held weakly and read back later
                                                // when starting the challenge. Because it is the
                                                // fragment's activity the cast succeeds, but the
                                                // value is null if it has been collected.
                                                session.a_8 = WeakReference(context)
                                                // Logs the start of the step with the transaction ID
                                                // before the payload is decoded, so the entry exists
                                                // even if decoding throws.
                                                o3.m.b(
                                                    "CardinalContinue",
                                                    "Continue started with transactionID: $transactionId",
                                                    session.e.a()
                                                )
                                                // The payload is decoded by da.a and wrapped in sa.
                                                // The challenge is launched only if getInstance.c()
                                                // on the wrapper returns true.
                                                val decoded = da.a(payload)
                                                val challenge = sa(decoded)
                                                if (challenge.getInstance.c()) {
                                                    s.b = false
                                                    session.j(session.f_3.b_5)
                                                    session.g = WeakReference(context.applicationContext)
                                                    val tracker = w5.e(context.applicationContext)
                                                    val config = session.f_3
                                                    // Centinel endpoint depends on the configured environment
                                                    val endpoint = when (config.e) {
                                                        com.raltevo.android.vhbuildertools.dd.a.STAGING ->
                                                            "https://centinelapistag.cardinalcommerce.com/V1/"
                                                        else -> "https://centinelapi.cardinalcommerce.com/V1/"
                                                    }
                                                    // The tracker is given the session, the transaction
                                                    // ID and the chosen endpoint before the challenge
                                                    // starts.
                                                    tracker.d(
                                                        u9.CARDINAL,
                                                        config.g,
                                                        session,
                                                        session.e,
                                                        session.d,
                                                        transactionId,
                                                        endpoint,
                                                        session.f_3.f
                                                    )
                                                    // The challenge is started with the activity from
                                                    // the weak reference, the session config and the
                                                    // installed callback.
                                                    j2.c(
                                                        challenge,
                                                        session.a_8.get() as Activity?,
                                                        session.f_3,
                                                        session.c_5,
                                                        session.e.a()
                                                    )
                                                    // The state moves to Continue only after j2.c
                                                    // returns normally, so an exception from the launch
                                                    // leaves o3.l unchanged.
                                                    o3.l = continueState
                                                    continueStarted = true
                                                } else {
                                                    // A rejected challenge is logged and reported with
                                                    // code 10606. The session state is not changed.
                                                    o3.m.j(
                                                        com.raltevo.android.vhbuildertools.cd.a(10606),
                                                        session.e.a()
                                                    )
                                                    session.e(
                                                        com.raltevo.android.vhbuildertools.ed.a.ERROR,
                                                        com.raltevo.android.vhbuildertools.cd.a(10606)
                                                    )
                                                }
                                            } catch (error: Exception) {
                                                // Only JSON, UnsupportedOperation and NullPointer
                                                // exceptions are handled here. Any other exception
                                                // propagates to whoever invoked the observer.
                                                if (error !is JSONException &&
                                                    error !is UnsupportedOperationException &&
                                                    error !is NullPointerException
                                                ) {
                                                    throw error
                                                }
                                                // A NullPointerException is logged with code 10617
                                                // and its stack trace, and the other handled types
                                                // with code 10610 and their message. Every handled
                                                // exception then reports code 10605 and returns.
                                                if (error is NullPointerException) {
                                                    o3.m.j(
                                                        com.raltevo.android.vhbuildertools.cd.a(
                                                            10617,
                                                            Arrays.toString(error.stackTrace)
                                                        ),
                                                        session.e.a()
                                                    )
                                                    seed = o3.p
                                                    low = seed and 0x53
                                                    o3.q = ExpressionHelpers.reduceMod(
                                                        low,
                                                        (-(-((seed xor 0x53) or low))).inv(),
                                                        1,
                                                        128
                                                    )
                                                } else {
                                                    o3.m.j(
                                                        com.raltevo.android.vhbuildertools.cd.a(
                                                            10610,
                                                            error.localizedMessage
                                                        ),
                                                        session.e.a()
                                                    )
                                                    seed = o3.q
                                                    o3.p = ((seed and 0x35) + (seed or 0x35)) % 128
                                                }
                                                session.e(
                                                    com.raltevo.android.vhbuildertools.ed.a.ERROR,
                                                    com.raltevo.android.vhbuildertools.cd.a(10605)
                                                )
                                                seed = o3.q
                                                o3.p = ExpressionHelpers.reduceMod(
                                                    (seed or 0x66) shl 1,
                                                    seed xor 0x66,
                                                    1,
                                                    128
                                                )
                                                return Unit
                                            }
                                            // Reached after a rejected challenge, which has
                                            // already been reported, so nothing more is done.
                                            if (!continueStarted) {
                                                seed = o3.p
                                                low = seed and 7
                                                o3.q = (((seed or 7) and low.inv()) + (low shl 1)) % 128
                                                return Unit
                                            }
                                            seed = o3.q
                                            mixed = ((seed and 0x41.inv()) or (seed.inv() and 0x41)) +
                                                    ((seed and 0x41) shl 1)
                                            o3.p = mixed % 128
                                            if (mixed % 2 != 0) {
                                                throw NullPointerException()
                                            }
                                            return Unit
                                        }
                                    }
                                    session.e(
                                        com.raltevo.android.vhbuildertools.ed.a.ERROR,
                                        com.raltevo.android.vhbuildertools.cd.a(10604)
                                    )
                                    seed = o3.q
                                    low = seed and 0x21
                                    high = (seed xor 0x21) or low
                                    mixed = (low xor high) + ((high and low) shl 1)
                                    o3.p = mixed % 128
                                    if (mixed % 2 != 0) {
                                        throw ArithmeticException("/ by zero")
                                    }
                                    return Unit
                                }
                            }
                            session.e(
                                com.raltevo.android.vhbuildertools.ed.a.ERROR,
                                com.raltevo.android.vhbuildertools.cd.a(10603)
                            )
                            seed = o3.p
                            low = seed and 7
                            mixed = ((seed or 7) and low.inv()) + (low shl 1)
                            o3.q = mixed % 128
                            if (mixed % 2 == 0) {
                                throw NullPointerException()
                            }
                        } else {
                            // The log message includes both the current state and Continue, so a
                            // failed transition can be traced.
                            o3.m.j(
                                com.raltevo.android.vhbuildertools.cd.a(
                                    10601,
                                    "Invalid Transition: An error occurred during Cardinal Init.${o3.l}, $continueState"
                                ),
                                session.e.a()
                            )
                            session.e(
                                com.raltevo.android.vhbuildertools.ed.a.ERROR,
                                com.raltevo.android.vhbuildertools.cd.a(10601)
                            )
                            seed = o3.q
                            o3.p = ExpressionHelpers.reduceMod(
                                (seed and 0x43.inv()) or (seed.inv() and 0x43),
                                (-(-((seed and 0x43) shl 1))).inv(),
                                1,
                                128
                            )
                        }
                    }
                }
            }
        }
        return Unit
    }
}
