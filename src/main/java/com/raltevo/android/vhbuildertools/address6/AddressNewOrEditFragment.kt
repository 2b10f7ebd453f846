/*
 * Runs the form for adding a new delivery address or editing a saved one, with AddressViewModel2
 * holding the state. The view model publishes one-shot Event values on LiveData (suggestions,
 * navigation, toasts, loading, validation, results, update errors). onViewCreated observes these
 * to fill the suggestion list, scroll, block touches, show field errors or leave the screen. On
 * first creation, a URI-encoded JSON argument is parsed, and a labelled address in it seeds the
 * view model and locks the full address. Submitting either re-sends an unchanged address, saves a
 * changed one, or formats a new one in a coroutine on the IO dispatcher, with the loading flag
 * raised first.
 */
package com.raltevo.android.vhbuildertools.address6

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltevo.android.vhbuildertools.address2.AddressViewModel2
import com.raltevo.android.vhbuildertools.address2.formatAddressCoroutine
import com.raltevo.android.vhbuildertools.address2.saveCustomerAddressCoroutine
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.apifeedback.ApiFailObject
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage
import com.raltevo.android.vhbuildertools.binding.BottomSheetBinding
import com.raltevo.android.vhbuildertools.address7.AddressSuggestionAdapter
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute
import com.raltevo.android.vhbuildertools.callbacks.routeWithArgument
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.listeners.StringResource
import com.raltevo.android.vhbuildertools.loqate.LoqateFindResponse
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import com.raltevo.android.vhbuildertools.resources3.StringResources
import com.raltevo.android.vhbuildertools.tracking.markViewSensitive
import com.raltevo.android.vhbuildertools.addressapi.AddressApi
import com.raltevo.android.vhbuildertools.branding.BrandHelper
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.screens.address.AddressNewOrEditNavArgs
import uk.co.ralvavio.nbrownapp.ui.ErrorBoxContentView
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivityForFragment

/**
 * onFailure and onResult are overrides from HiltBaseDialogFragment; they react to API failures,
 * and onResult picks its branch by comparing eventEnum with AddressFlow ordinals.
 */
class AddressNewOrEditFragment : HiltBaseDialogFragment() {
    /**
     * Assigned in onCreateView, so every later use, including all of onViewCreated, depends on
     * that having run first.
     */
    lateinit var binding: BottomSheetBinding
    /**
     * Never assigned in this class; it must hold a value before onViewCreated ends, because that
     * method calls trackScreenView on it.
     */
    lateinit var analyticsService: AnalyticsService

    /**
     * Scoped to this fragment by viewModels(), so addressId, inputFields and the other fields
     * survive configuration changes.
     */
    private val addressViewModel by viewModels<AddressViewModel2>()

    /**
     * Set in onViewCreated from the arguments; stays null when the argument is absent or its JSON
     * fails to parse.
     */
    private var addressNavArgs: AddressNewOrEditNavArgs? = null

    /**
     * Internal so SuggestionListener, in the same module, can reach the view model.
     */
    internal fun getViewModel() = addressViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated with attachToRoot false; the container only supplies layout params, and the
        // fragment returns the root itself.
        binding = fragmentAddressNewOrEditBinding(inflater = inflater, container = container)
        // Lets LiveData bound in the layout follow the view's lifecycle instead of the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val vm = getViewModel()
        // A set addressId means editing; onViewCreated seeds it before onResume runs, so an edited
        // address gets the edit title.
        val titleResId = if (vm.addressId != null) {
            StringResources.address_edit_address
        } else {
            StringResources.address_add_new
        }

        getBaseActivity()?.supportActionBar?.title = getString(titleResId)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The view model keeps its own state; onViewCreated skips seeding when savedInstanceState
        // is non-null so that state is not overwritten.
        getViewModel().saveState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.viewModel = getViewModel()
        binding.footer.suggestionList.layoutManager = LinearLayoutManager(context)
        // showSuggestions casts the adapter back to AddressSuggestionAdapter, so any other adapter
        // type here would make that cast throw.
        binding.footer.suggestionList.adapter = AddressSuggestionAdapter(SuggestionListener(this))

        binding.footer.addressInputBinding.button.setOnClickListener {
            getViewModel().onEnterManuallyClick()
        }

        binding.actionButton.setOnClickListener {
            // Submits only when every input is filled; otherwise it scrolls to the top and posts a
            // failing validation event so the error observer lists the failing fields.
            val allFieldsFilled = getViewModel().inputFields.areAllFilled()
            if (allFieldsFilled) {
                submitAddress()
            } else {
                binding.scrollView.scrollTo(0, 0)
                // The false first value keeps the close observer from leaving; the second observer
                // rebuilds the error summary.
                getViewModel().validationEvent.value = Event(false to "")
            }
        }

        val searchInput = binding.footer.shopInfoBinding.textInput
        // The address search input is marked sensitive.
        searchInput.markViewSensitive()

        getViewModel().suggestionsEvent.observe(viewLifecycleOwner) { displaySuggestions ->
            displaySuggestions.getContentIfNotHandled()?.let { display ->
                if (display) {
                    // Only a true content shows the single not-found row; false is consumed and
                    // ignored.
                    showAddressNotFound()
                }
            }
        }

        getViewModel().navigationEvent.observe(viewLifecycleOwner) { event ->
            event
                .getContentIfNotHandled()?.let { addressDetails ->
                    showSuggestions(addressDetails.loqateFindResponse)
                }
        }

        getViewModel().toastEvent.observe(viewLifecycleOwner) { res ->
            res?.getContentIfNotHandled()?.let { text ->
                Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()
            }
        }

        getViewModel().addressDetailsEvent.observe(viewLifecycleOwner) { addressDetails ->
            addressDetails.getContentIfNotHandled()?.let {
                // The address details travel inside the route to the confirm-address panel.
                findNavController().navigate(NavigationRoute.CHECKOUT_CONFIRM_ADDRESS_PANEL.routeWithArgument(it))
            }
        }

        // A chosen suggestion's full address fills the form.
        getViewModel().closeEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.items?.firstOrNull()?.let { getViewModel().retrieveLoqateAddress(it, false) }
            // Loading is cleared on every close event, whether or not a suggestion was present.
            getViewModel().loadingState.value = Event(false)
        }

        getViewModel().validationEvent.observe(viewLifecycleOwner) { shouldClose ->
            if (shouldClose.peekContent().first) {
                setFragmentResult("address_selected", bundleOf("address_added" to true))
                findNavController().navigateUp()
            }
        }

        // Runs on every validation event, including a successful one, and rebuilds the summary
        // from the current field errors.
        getViewModel().validationEvent.observe(viewLifecycleOwner) {
            val errors = fieldErrors()
            // Clearing first keeps boxes from piling up across repeated validations.
            binding.summary.container.removeAllViews()
            errors.forEach { error ->
                showErrorBox(view = error.view, errorScrollId = error.scrollId, errorString = error.errorMessage.invoke(requireContext()))
            }
            // Without errors it returns; otherwise it scrolls to the first failing field's view.
            val (viewToScroll, _, _) = errors.firstOrNull() ?: return@observe
            scrollToView(view = viewToScroll, dst = 0)
        }

        getViewModel().loadingState.observe(viewLifecycleOwner) { loadingState ->
            loadingState.getContentIfNotHandled()?.let { isLoading ->
                binding.addressNewOrEditProgressBar.isInvisible = !isLoading
                if (isLoading) {
                    // FLAG_NOT_TOUCHABLE makes the whole window ignore touches while loading; a
                    // later Event(false), for example from the close observer, clears it.
                    requireActivity().window.setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    )
                } else {
                    requireActivity().window.clearFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    )
                }
            }
        }

        // The payload is cast to SnackbarMessage and shown only when the host activity is a
        // BaseActivityForFragment.
        getViewModel().resultEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { snackbarMessage ->
                (activity as? BaseActivityForFragment)?.showSnackbarMessage(snackbarMessage as SnackbarMessage)
            }
        }

        getViewModel().updateErrorEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { updateResponse ->
                showErrorDialog(updateResponse)
            }
        }

        addressNavArgs = arguments
            ?.getString(NavigationRoute.CHECKOUT_ADDRESS_NEW_OR_EDIT.argumentName)
            ?.let {
                try {
                    // The argument is URI-decoded and then parsed; any exception yields null, and
                    // the screen then behaves as a new address.
                    Gson().fromJson(Uri.decode(it), AddressNewOrEditNavArgs::class.java)
                } catch (ex: Exception) {
                    null
                }
            }

        (activity as? BaseActivityForFragment)?.updateToolbarForScreen()

        // Seeds only on first creation; after a restore, the view model's kept state stands.
        if (savedInstanceState == null) {
            val address = addressNavArgs?.editAddress
            getViewModel().apply {
                // Only a labelled address is treated as an edit; anything else leaves the full
                // address editable, as for a new one.
                if (address != null && address.hasAddressLabel()) {
                    addressId = address.getAddressId()
                    isFullAddressEditable.value = false
                    inputFields.recipient.value = address.getRecipient()
                    inputFields.description.value = address.getAddressLabel()
                    isNewAddress.value = false
                    setFormattedAddressLines(
                        AddressApi.formatAddress(address.getAddressDetails(), false)
                    )
                    // Kept so that later steps can compare against the already confirmed details.
                    confirmedAddressDetails = address.getAddressDetails()
                } else {
                    isFullAddressEditable.value = true
                }
            }
        }

        analyticsService.trackScreenView("AddressNewOrEditFragment")
    }

    override fun onFailure(failObject: ApiFailObject) {
        // backWhenCancel is checked first, so if both flags are set, the failing validation event
        // is posted and the page stays open.
        if (failObject.backWhenCancel) {
            getViewModel().validationEvent.postValue(Event(false to ""))
        } else if (failObject.closePageWhenCancel) {
            findNavController().navigateUp()
        }
    }

    override fun onResult(failObject: ApiFailObject) {
        // ADDRESS_NEW_UPDATE re-runs the submit; SC_DELIVERY_ADDRESS re-sends the update from
        // addressResponse if one exists; other values do nothing.
        when (failObject.eventEnum) {
            AddressViewModel2.AddressFlow.ADDRESS_NEW_UPDATE.ordinal -> {
                submitAddress()
            }

            AddressViewModel2.AddressFlow.SC_DELIVERY_ADDRESS.ordinal -> {
                val address = getViewModel().addressResponse
                if (address != null) {
                    getViewModel().requestAddressUpdate(
                        addressId = address.getAddressId(),
                        recipient = address.getRecipient(),
                        addressDetails = address.getAddressDetails()
                    )
                }
            }
        }
    }

    private fun showErrorBox(view: View, errorScrollId: Int, errorString: String?) {
        // A null or empty message adds no box; tapping a box scrolls to its field.
        if (!errorString.isNullOrEmpty()) {
            val errorBox = ErrorBoxContentView(requireContext())
            errorBox.setMessageWithAction(
                msg = errorString,
                onClickListener = { scrollToView(view = view, dst = errorScrollId) }
            )
            binding.summary.container.addView(errorBox)
        }
    }

    private fun submitAddress() {
        val customerAddressId = getViewModel().addressId
        val addressToUpdate = addressNavArgs?.editAddress
        // A non-null addressId means an existing address is being updated; null means a new one is
        // being created.
        if (customerAddressId != null) {
            getViewModel().apply {
                val fullAddress = buildAddressWithLabel()
                // A null from buildAddressWithLabel reports the general error code as a snackbar
                // and sends nothing.
                if (fullAddress == null) {
                    resultEvent.postValue(
                        Event(SnackbarMessage(StringResource(ErrorCode.GENERAL_ERROR.message), ErrorCode.GENERAL_ERROR.code))
                    )
                } else if (addressToUpdate?.getRecipient() == fullAddress.recipient &&
                    addressToUpdate.getAddressDetails() == fullAddress.addressDetails &&
                    addressToUpdate.getAddressLabel() == fullAddress.addressLabel
                ) {
                    // Recipient, details and label are unchanged
                    requestAddressUpdate(
                        addressId = customerAddressId,
                        recipient = fullAddress.recipient,
                        addressDetails = fullAddress.addressDetails
                    )
                } else {
                    // Recipient, details or label changed, so a full customer address with the
                    // brand's region is built and saved.
                    val fullAddressToUpdate = AddressApi.buildCustomerAddress(
                        customerAddressId,
                        fullAddress.recipient,
                        fullAddress.addressLabel,
                        fullAddress.addressDetails,
                        BrandHelper.getRegion()
                    )
                    // Set with value on the calling thread before the coroutine starts, so the
                    // progress bar and the touch block appear at once.
                    loadingState.value = Event(true)
                    // Runs in a new scope on the IO dispatcher; saveCustomerAddressCoroutine
                    // receives the view model itself.
                    CoroutineScope(Dispatchers.IO).launch {
                        saveCustomerAddressCoroutine(this@apply, fullAddressToUpdate)
                    }
                }
            }
        } else {
            getViewModel().apply {
                val fullAddress = buildAddressWithLabel()
                if (fullAddress == null) {
                    resultEvent.postValue(
                        Event(SnackbarMessage(StringResource(ErrorCode.GENERAL_ERROR.message), ErrorCode.GENERAL_ERROR.code))
                    )
                } else {
                    // For a new address, loading is raised, then formatAddressCoroutine runs on
                    // the IO dispatcher with the built address.
                    loadingState.value = Event(true)
                    CoroutineScope(Dispatchers.IO).launch {
                        formatAddressCoroutine(fullAddress)
                    }
                }
            }
        }
    }

    private fun showSuggestions(results: LoqateFindResponse?) {
        // Visible only for a non-empty list; a null response hides it and empties the adapter.
        getViewModel().isFullAddressSuggestionVisible.value = results?.items?.isNotEmpty() == true
        val adapter = binding.footer.suggestionList.adapter as AddressSuggestionAdapter
        adapter.suggestions.clear()
        adapter.suggestions.addAll(results?.items ?: emptyList())
        // The whole list is replaced, so the adapter is told that all data changed.
        adapter.notifyDataSetChanged()

        // dst adds the list's y inside the footer to the footer's y; it is used only below API 29.
        binding.footer.suggestionList.let { view ->
            scrollToView(view, dst = view.y.toInt() + binding.footer.root.y.toInt())
        }
    }

    private fun showAddressNotFound() {
        val items = ArrayList<LoqateFindResponse.LoqateFind>()
        val errorText = getString(StringResources.ADDRESS_NOT_FOUND_ERROR)
        // A single placeholder entry carrying "NotFound" and the error text goes through the
        // normal suggestion path, so the list becomes visible with that message.
        items.add(LoqateFindResponse.LoqateFind("", "NotFound", "", "", errorText))
        showSuggestions(LoqateFindResponse(items))
    }

    /** The form's failing fields (validateFields' messages): the field, its scroll offset and its message. */
    private data class FieldError(val view: View, val scrollId: Int, val errorMessage: (Context) -> String?)

    /**
     * validateFields fills errorFields first; each field is listed only when its message is
     * non-empty. For example, an empty recipient with a valid address gives one error that scrolls
     * to offset 0, and the box shows.
     */
    private fun fieldErrors(): List<FieldError> {
        val vm = getViewModel()
        vm.validateFields(requireContext())
        val errors = listOfNotNull(
            FieldError(binding.totalCard.root, INITIAL_POSITION, { vm.errorFields.recipient.value }).takeIf { !vm.errorFields.recipient.value.isNullOrEmpty() },
            FieldError(binding.footer.root, binding.footer.root.top, { vm.errorFields.deliveryAddress.value }).takeIf { !vm.errorFields.deliveryAddress.value.isNullOrEmpty() }
        )
        // The error box above the form shows while any field fails.
        vm.isErrorBoxVisible.value = errors.isNotEmpty()
        return errors
    }

    internal fun scrollToView(view: View, dst: Int) {
        // Below API 29 it scrolls to the given offset; from API 29 it uses scrollToDescendant and
        // ignores dst.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            binding.scrollView.scrollTo(0, dst)
        } else {
            binding.scrollView.scrollToDescendant(view)
        }
    }

    private fun fragmentAddressNewOrEditBinding(
        inflater: LayoutInflater,
        @Suppress("SameParameterValue") container: ViewGroup?
    ) = DataBindingUtil.inflate<BottomSheetBinding>(
        inflater,
        LayoutIds.fragment_address_new_or_edit,
        container,
        false
    )

    companion object {
        // Scroll offset for the recipient card, which sits at the top of the form.
        private const val INITIAL_POSITION = 0
    }
}
