/*
 * Shows the list of addresses a customer can switch to inside the address activity. onCreateView
 * inflates the binding, then onViewCreated wires the button, attaches six AddressChangeObserver
 * instances (codes 0 to 5) to this fragment's own view model, starts the address load and logs the
 * screen. Those observers build the list and pass selection, loading and error values on to the
 * activity's view model. onFailure decides what cancelling an error dialog does: send back an
 * empty selection or go back.
 */
package com.raltevo.android.vhbuildertools.address6

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.raltevo.android.vhbuildertools.address2.AddressViewModel
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.apifeedback.ApiFailObject
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.bagoptions.ClickHandler
import com.raltevo.android.vhbuildertools.binding.ButtonRecyclerViewBinding
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import com.raltevo.android.vhbuildertools.resources3.StringResources
import androidx.databinding.DataBindingUtil
import uk.co.ralvavio.nbrownapp.screens.address.AddressActivity
import javax.inject.Inject

class AddressChangeFragment : HiltBaseFragment(){

/**
 * Set in onCreateView; the observers read it, so they must not run before the view exists.
 */
lateinit var binding : ButtonRecyclerViewBinding

    /**
     * Scoped to this fragment and separate from the activity's model; it loads the list and owns
     * the LiveData observed below.
     */
    override val viewModel : AddressViewModel by viewModels()

    /** The address screen's own view model (the activity's), which the list's results go on to. */
    val sharedViewModel: AddressViewModel get() = getAddressActivity()!!.viewModel

    @Inject
    lateinit var analyticsService: AnalyticsService

    companion object {
        /**
         * Also used as the screen name sent to analytics.
         */
        const val TAG: String = "AddressChangeFragment"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_address_change, container, false)
        // Ties binding expressions to the view's lifecycle, not the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root

    }

    override fun onResume() {
        super.onResume()
        // Set on every resume so the title comes back after returning to this screen; skipped when
        // there is no address activity.
        val activity: AppCompatActivity? = getAddressActivity()
        activity?.let { activity ->
            val title = getString(StringResources.address_change_address)
            activity.supportActionBar?.title = title
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.button.setOnClickListener(ClickHandler(this, 4))

        // Each number picks a branch in AddressChangeObserver, so it must match the case written
        // there for that kind of value.
        viewModel.addressList.observe(viewLifecycleOwner, AddressChangeObserver(this, 0))
        viewModel.selectedAddress.observe(viewLifecycleOwner, AddressChangeObserver(this, 1))
        viewModel.isLoading.observe(viewLifecycleOwner, AddressChangeObserver(this, 2))
        viewModel.errorEvent.observe(viewLifecycleOwner, AddressChangeObserver(this, 3))
        viewModel.addressError.observe(viewLifecycleOwner, AddressChangeObserver(this, 4))
        viewModel.saveSuccess.observe(viewLifecycleOwner, AddressChangeObserver(this, 5))
        // Called only after every observer is attached.
        viewModel.loadAddresses()
        analyticsService.trackScreen(TAG)

    }

    override fun onFailure(
        failObject: ApiFailObject
    ) {
        // closePageWhenCancel is checked first and wins when both flags are set; the false, empty
        // selection goes through the code 1 observer to the activity's model.
        if (failObject.closePageWhenCancel) {
            viewModel.selectedAddress.postValue(Event(Pair(false, "")))
        } else if (failObject.backWhenCancel){
            val activity: AddressActivity? = getAddressActivity()
            if (activity != null) {
                activity.onBackPressed()
            }
        }
    }

    /**
     * Left empty, so results reported this way have no effect on this screen.
     */
    override fun onResult(
        failObject: ApiFailObject
    ) {
    }


}
