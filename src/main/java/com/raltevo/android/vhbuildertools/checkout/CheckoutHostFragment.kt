package com.raltevo.android.vhbuildertools.checkout

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.raltevo.android.vhbuildertools.cardinal.PaymentCardFragment
import com.raltevo.android.vhbuildertools.checkout2.CheckoutViewModel
import com.raltevo.android.vhbuildertools.main.Refreshable
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutActivity

abstract class CheckoutHostFragment : PaymentCardFragment(), Refreshable {

    /**
     * Scoped to the activity, so every checkout fragment shares one instance.
     */
    private val viewModel: CheckoutViewModel by activityViewModels()

    /***
     * Returns the checkout view model shared with the hosting activity.
     */
    fun getSharedViewModel(): CheckoutViewModel {
        return viewModel
    }

    /***
     * Returns the hosting CheckoutActivity, or null when not attached.
     */
    fun getCheckoutActivity(): CheckoutActivity? {
        return activity?.let {
            // The cast throws if the fragment sits in any other activity type.
            it as CheckoutActivity
        }
    }

    /***
     * Registers this fragment as the host fragment of the activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered only while attached to an activity. Otherwise the activity's host reference
        // is left unchanged.
        getCheckoutActivity()?.fragmentHost = this
    }

    /***
     * Clears the shared loading flag.
     */
    final override fun refresh() {
        getSharedViewModel().isLoading.setValue(false)
    }
}
