/*
 * Base for the address screens' fragments: on creation each one registers itself as its activity's
 * baseFragment, and all of them share one activity-scoped AddressViewModel. Refresh only clears
 * the view model's loading flag. Subclasses handle API outcomes through onResult and onFailure.
 * showErrorDialog shows an ApiFailObject's message in an alert that handles cancelling and, for
 * network errors only, retrying.
 */
package com.raltevo.android.vhbuildertools.address6

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import com.raltevo.android.vhbuildertools.address2.AddressViewModel
import com.raltevo.android.vhbuildertools.apifeedback.ApiFailObject
import com.raltevo.android.vhbuildertools.checkout.DialogCancelListener
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.main.Refreshable
import com.raltevo.android.vhbuildertools.resources3.DialogStyle
import com.raltevo.android.vhbuildertools.resources3.StringResources
import uk.co.ralvavio.nbrownapp.screens.address.AddressActivity
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity

abstract class BaseFragment : com.raltevo.android.vhbuildertools.cardinal.BaseFragment(),
    Refreshable {
    /**
     * Scoped to the activity, so every fragment in it shares one AddressViewModel.
     */
    open val viewModel: AddressViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host must be an AddressActivity, because the cast in getAddressActivity throws for
        // any other type; with no activity attached, nothing is registered.
        val activity: BaseActivity? = getAddressActivity()
        activity?.baseFragment = this
    }

    override fun refresh() {
        viewModel.isLoading.setValue(false)
    }

    abstract fun onResult(failObject: ApiFailObject)
    abstract fun onFailure(failObject: ApiFailObject)

    fun getAddressActivity(): AddressActivity? {
        return activity as AddressActivity?
    }

    fun showErrorDialog(failObject: ApiFailObject) {
        // With no attached context, no dialog is shown.
        context?.let {
            val errorDialog = AlertDialog.Builder(it, DialogStyle.NBAlertDialog)
            errorDialog.setTitle(StringResources.something_went_wrong)
            errorDialog.setMessage(failObject.errorMessage)
            // Cancel and retry use the same handler class, told apart by the 0 or 1 passed to it.
            var alertDialogBuilder = errorDialog.setNegativeButton(StringResources.error_cancel_action, DialogClickHandler(this, failObject, 0))
            // Back press or outside tap goes to DialogCancelListener instead of the buttons.
            alertDialogBuilder.setOnCancelListener(DialogCancelListener(4, this, failObject))

            // Only network errors can be retried
            if (failObject.errorCode == ErrorCode.NETWORK_ERROR.code) {
                alertDialogBuilder.setPositiveButton(StringResources.error_retry_action, DialogClickHandler(this, failObject, 1))
            }
            alertDialogBuilder.show()
        }
    }
}
