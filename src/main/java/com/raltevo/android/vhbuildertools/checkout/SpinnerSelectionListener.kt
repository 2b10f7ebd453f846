/*
 * Applies the option chosen in a spinner to the PandP fields of viewModel.customerDetails by
 * writing a status code and a matching end date. The userSelected flag is a reference shared with
 * the code that created the listener, and every selection sets it to true. Each option maps to a
 * fixed date offset from today.
 */
package com.raltevo.android.vhbuildertools.checkout

import android.view.View
import android.widget.AdapterView
import com.raltevo.android.vhbuildertools.e60.TakenStatus
import java.time.LocalDate
import kotlin.jvm.internal.Ref

/**
 * Spinner listener that sets the selected PandP status code on the customer details,
 * together with an end date matching the chosen state.
 */
class SpinnerSelectionListener(
    val userSelected:Ref.BooleanRef,
    val options:List<String>,
    val fragment: CheckoutDeliveryFragment) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        userSelected.element = true
        // options must follow the adapter's order. A position past its end throws.
        val option = options[position]

        // ACTIVE gives an end date 30 days ahead and ENDED gives yesterday. Any other string is
        // stored as-is with 15 days ahead. Dates are written in ISO yyyy-MM-dd form.
        when (option) {
            TakenStatus.ACTIVE.code() -> {
                // When customerDetails holds null, each assignment is skipped.
                fragment.viewModel.customerDetails.value?.pandpStatusCode = TakenStatus.ACTIVE.code()
                fragment.viewModel.customerDetails.value?.pandpEndDate = LocalDate.now().plusDays(30).toString()
            }
            TakenStatus.ENDED.code() -> {
                fragment.viewModel.customerDetails.value?.pandpStatusCode = TakenStatus.ENDED.code()
                fragment.viewModel.customerDetails.value?.pandpEndDate = LocalDate.now().minusDays(1).toString()
            }
            "EXPIRE_SOON" -> {
                // EXPIRE_SOON is not stored as a code. It becomes ACTIVE ending tomorrow.
                fragment.viewModel.customerDetails.value?.pandpStatusCode = TakenStatus.ACTIVE.code()
                fragment.viewModel.customerDetails.value?.pandpEndDate = LocalDate.now().plusDays(1).toString()
            }
            else -> {
                fragment.viewModel.customerDetails.value?.pandpStatusCode = option
                fragment.viewModel.customerDetails.value?.pandpEndDate = LocalDate.now().plusDays(15).toString()
            }
        }
    }

    /**
     * When the selection is cleared, the customer details stay as they were.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
