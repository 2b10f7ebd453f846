/*
 * Shows a bottom sheet where the user types an address by hand, checks it, and passes a finished
 * AddressDetails2 to a CountryListener. onCreateView nests the form layout inside a container
 * layout. onViewCreated then fills the view model's labels, visibility states and inputs, in that
 * order, and runs validateAddress at once when an address was prefilled or saved. validateAddress
 * reads the visibility and input LiveData, writes error text for each field, rebuilds the error
 * boxes and, only when no check failed, calls the callback and dismisses. isCompactForm, callback
 * and the two optional addresses must be set on the instance before its view is created.
 */
package com.raltevo.android.vhbuildertools.clicklisteners

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import com.raltevo.android.vhbuildertools.address2.AddressFormViewModel
import com.raltevo.android.vhbuildertools.address5.AddressDetails2
import com.raltevo.android.vhbuildertools.address.AddressType
import com.raltevo.android.vhbuildertools.region.CountryCode
import com.raltevo.android.vhbuildertools.region.Region
import com.raltevo.android.vhbuildertools.billing.BillingAddress
import com.raltevo.android.vhbuildertools.binding.BottomSheetContainerBinding
import com.raltevo.android.vhbuildertools.binding.ReviewSortBinding
import com.raltevo.android.vhbuildertools.branding.BrandHelper
import com.raltevo.android.vhbuildertools.deeplink.BottomSheetUtils
import com.raltevo.android.vhbuildertools.resources3.DialogStyle
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import com.raltevo.android.vhbuildertools.resources3.StringResources
import java.util.Locale
import uk.co.ralvavio.nbrownapp.ui.ErrorBoxContentView

/**
 * Bottom-sheet fragment whose form state lives in AddressFormViewModel: titleField holds labels,
 * statusField holds "VISIBLE", "OPTIONAL" or "GONE" for each field, inputField holds the typed
 * values and errorField holds the messages.
 */
class ManualAddressDialog : com.google.android.material.bottomsheet.BottomSheetDialogFragment() {

    /**
     * Receives the built address from validateAddress; being lateinit, it must be assigned before
     * a validation passes, or that call throws.
     */
    lateinit var callback: CountryListener
    /**
     * Used to prefill the inputs only when prefilledAddress is null.
     */
    var savedAddress: BillingAddress? = null
    val sharedState = BottomSheetUtils
    /**
     * Chooses between the two field layouts, labels and error texts; it is read in onViewCreated
     * and validateAddress, so set it before the view is created.
     */
    var isCompactForm = false
    /**
     * Prefill source that takes precedence over savedAddress.
     */
    var prefilledAddress: AddressDetails2? = null

    lateinit var addressViewBinding: ReviewSortBinding
    lateinit var rootBinding: BottomSheetContainerBinding
    /**
     * Scoped to this fragment, so the form state lasts as long as the fragment and is shared by
     * every method here through getViewModel.
     */
    val viewModelDelegate: AddressFormViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // The outer container layout is what the fragment returns as its view.
        rootBinding = androidx.databinding.DataBindingUtil.inflate(
            inflater,
            LayoutIds.bottomsheet_containter,
            container,
            false
        )

        // Inflated with no parent and without attaching, then added by hand to contentFrame, so
        // the form sits inside the container.
        addressViewBinding = androidx.databinding.DataBindingUtil.inflate(
            layoutInflater,
            LayoutIds.fragment_address_manual_dialog,
            null,
            false
        )
        // Lets the form binding observe the view model's LiveData only while the fragment's view
        // exists.
        addressViewBinding.lifecycleOwner = viewLifecycleOwner
        rootBinding.contentFrame.addView(addressViewBinding.root)

        return rootBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        addressViewBinding.setViewModel(getViewModel())
        addressViewBinding.setLoading(isCompactForm)

        val vm = getViewModel()
        val ctx = requireContext()

        // Labels come first: the compact form uses the line-1 and city labels, and the full form
        // uses the street and town-or-city labels.
        if (isCompactForm) {
            vm.titleField.addressLine1.setValue(ctx.getString(StringResources.address_line1))
            vm.titleField.locality.setValue(ctx.getString(StringResources.address_city))
        } else {
            val fields = vm.titleField
            fields.addressLine1.setValue(ctx.getString(StringResources.address_street))
            fields.locality.setValue(ctx.getString(StringResources.address_town_or_city))
        }

        // The compact form hides the house fields and asks for a country
        if (isCompactForm) {
            val visibility = vm.statusField
            visibility.houseNumber.setValue("GONE")
            visibility.houseName.setValue("GONE")
            visibility.flatNumber.setValue("GONE")
            visibility.addressLine1.setValue("VISIBLE")
            visibility.addressLine2.setValue("OPTIONAL")
            visibility.addressLine3.setValue("GONE")
            val region = BrandHelper.Companion.getRegion()
            visibility.locality.setValue(if (region == Region.IRISH) "OPTIONAL" else "VISIBLE")
            visibility.region.setValue(if (region == Region.IRISH) "VISIBLE" else "OPTIONAL")
            visibility.country.setValue("VISIBLE")
            visibility.postcode.setValue("VISIBLE")
        } else {
            val visibility = vm.statusField
            // The full form shows the three house fields, which validateAddress checks as one
            // group, and hides region and country.
            visibility.houseNumber.setValue("VISIBLE")
            visibility.houseName.setValue("VISIBLE")
            visibility.flatNumber.setValue("VISIBLE")
            visibility.addressLine1.setValue("VISIBLE")
            visibility.addressLine2.setValue("OPTIONAL")
            visibility.addressLine3.setValue("GONE")
            visibility.locality.setValue("VISIBLE")
            visibility.region.setValue("GONE")
            visibility.country.setValue("GONE")
            visibility.postcode.setValue("VISIBLE")
        }

        // Runs after the visibility blocks because it reads the country state they just wrote. As
        // set above, the compact form gets the spinner and the full form gets a postcode or
        // eircode label.
        if (vm.statusField.country.value == "VISIBLE") {
            // The entries are the countryName of each CountryCode in enum order, and the first
            // entry is selected.
            val adapter = ArrayAdapter(
                ctx,
                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item,
                CountryCode.values().map { it.countryName }
            )
            addressViewBinding.headerBar.spinner.adapter = adapter
            addressViewBinding.headerBar.spinner.setSelection(0)
            addressViewBinding.headerBar.spinner.onItemSelectedListener = CountrySpinnerListener(this)
        } else {
            // The postcode label chosen here is later lowercased into the postcode error message.
            if (BrandHelper.Companion.getRegion() == Region.IRISH) {
                vm.titleField.postcode.setValue(getString(StringResources.address_eircode))
            } else {
                vm.titleField.postcode.setValue(getString(StringResources.address_postcode))
            }
        }

        val title = getString(StringResources.address_enter_manually_title)
        addressViewBinding.filterBar.titleView.text = title

        // sortButton closes the sheet through DismissDialogClickListener.
        addressViewBinding.sortButton.setOnClickListener(DismissDialogClickListener(this))

        val prefilled = prefilledAddress
        val savedAddr = savedAddress

        // Only non-empty values are copied, so an input keeps its current value when the source
        // field is null or empty.
        if (prefilled != null) {
            vm.fieldCount = 1
            if (!prefilled.getFlatId().isNullOrEmpty()) {
                vm.inputField.flatNumber.setValue(prefilled.getFlatId())
            }
            if (!prefilled.getHouseNo().isNullOrEmpty()) {
                vm.inputField.houseNumber.setValue(prefilled.getHouseNo())
            }
            if (!prefilled.getHouseName().isNullOrEmpty()) {
                vm.inputField.houseName.setValue(prefilled.getHouseName())
            }
            if (!prefilled.getAddressLine1().isNullOrEmpty()) {
                vm.inputField.addressLine1.setValue(prefilled.getAddressLine1())
            }
            if (!prefilled.getAddressLine2().isNullOrEmpty()) {
                vm.inputField.addressLine2.setValue(prefilled.getAddressLine2())
            }
            if (!prefilled.getAddressLine3().isNullOrEmpty()) {
                vm.inputField.addressLine3.setValue(prefilled.getAddressLine3())
            }
            if (!prefilled.getTown().isNullOrEmpty()) {
                vm.inputField.locality.setValue(prefilled.getTown())
            }
            if (!prefilled.getCounty().isNullOrEmpty()) {
                vm.inputField.region.setValue(prefilled.getCounty())
            }
            if (prefilled.getPostCode().isNotEmpty()) {
                vm.inputField.postcode.setValue(prefilled.getPostCode())
            }
            if (!prefilled.getCountryIso().isNullOrEmpty()) {
                vm.inputField.country.setValue(prefilled.getCountryIso())
            }
            // Validating at once shows errors for whatever the prefill lacks; if nothing fails,
            // the address goes to the callback and the sheet dismisses straight away.
            validateAddress()
        } else if (savedAddr != null) {
            vm.fieldCount = 1
            if (!savedAddr.addressLine1.isNullOrEmpty()) {
                vm.inputField.addressLine1.setValue(savedAddr.addressLine1)
            }
            if (!savedAddr.addressLine2.isNullOrEmpty()) {
                vm.inputField.addressLine2.setValue(savedAddr.addressLine2)
            }
            if (!savedAddr.city.isNullOrEmpty()) {
                vm.inputField.locality.setValue(savedAddr.city)
            }
            if (!savedAddr.county.isNullOrEmpty()) {
                vm.inputField.region.setValue(savedAddr.county)
            }
            if (!savedAddr.countryCode.isNullOrEmpty()) {
                vm.inputField.country.setValue(savedAddr.countryCode)
            }
            if (!savedAddr.postcode.isNullOrEmpty()) {
                vm.inputField.postcode.setValue(savedAddr.postcode)
            }
            validateAddress()
        }
    }

    override fun getTheme(): Int {
        return DialogStyle.BottomSheetDialogTheme
    }

    /**
     * The show listener is attached to the dialog that super creates, before the dialog is
     * returned.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(DialogShowListener(this))
        return dialog
    }

    /**
     * Adds one ErrorBoxContentView to the error container; null, empty or whitespace-only messages
     * add nothing. The box's action gets the field view and its y offset for returning to that
     * field.
     */
    fun addErrorBox(target: View, scrollY: Int, message: String?) {
        if (message != null && message.trim().isNotEmpty()) {
            val errorView = ErrorBoxContentView(requireContext())
            errorView.setMessageWithAction(message, AddressFieldFocusClickListener(target, this, scrollY))
            addressViewBinding.ratingBar.container.addView(errorView)
        }
    }

    // Checks the visible fields, shows an error box per failing field and hands a complete address to the callback
    fun validateAddress() {
        // Stays null unless every check passes, and only a non-null address reaches the callback.
        var address: AddressDetails2? = null
        val vm = getViewModel()
        val ctx = getContext()
        val isCompact = isCompactForm
        val errorField = vm.errorField
        val inputField = vm.inputField
        val visibilityField = vm.statusField

        // With no context, no checks run and no address is built, but the error boxes below are
        // still rebuilt from the last stored error values.
        if (ctx != null) {
            var hasError = false

            // Fails only when all three house fields are visible and empty, so filling any one of
            // them passes. House number and house name get a single space: non-empty, so they
            // count as failed, yet blank, so addErrorBox skips them and only the flat-number box
            // shows the shared message.
            if (visibilityField.houseNumber.value == "VISIBLE" && inputField.houseNumber.value.isNullOrEmpty() &&
                visibilityField.houseName.value == "VISIBLE" && inputField.houseName.value.isNullOrEmpty() &&
                visibilityField.flatNumber.value == "VISIBLE" && inputField.flatNumber.value.isNullOrEmpty()
            ) {
                errorField.houseNumber.setValue(" ")
                errorField.houseName.setValue(" ")
                errorField.flatNumber.setValue(ctx.getString(StringResources.address_error_house_or_flat))
                hasError = true
            } else {
                errorField.houseNumber.setValue("")
                errorField.houseName.setValue("")
                errorField.flatNumber.setValue("")
            }

            val line1Err = errorField.addressLine1
            if (visibilityField.addressLine1.value == "VISIBLE" && inputField.addressLine1.value.isNullOrEmpty()) {
                val msg = if (isCompact) ctx.getString(StringResources.address_error_address) else ctx.getString(StringResources.address_error_street)
                line1Err.setValue(msg)
                hasError = true
            } else {
                line1Err.setValue("")
            }

            val line2Err = errorField.addressLine2
            if (visibilityField.addressLine2.value == "VISIBLE" && inputField.addressLine2.value.isNullOrEmpty()) {
                line2Err.setValue(ctx.getString(StringResources.address_error_address))
                hasError = true
            } else {
                line2Err.setValue("")
            }

            val line3Err = errorField.addressLine3
            if (visibilityField.addressLine3.value == "VISIBLE" && inputField.addressLine3.value.isNullOrEmpty()) {
                line3Err.setValue(ctx.getString(StringResources.address_error_address))
                hasError = true
            } else {
                line3Err.setValue("")
            }

            val cityErr = errorField.locality
            if (visibilityField.locality.value == "VISIBLE" && inputField.locality.value.isNullOrEmpty()) {
                val msg = if (isCompact) ctx.getString(StringResources.address_error_city) else ctx.getString(StringResources.address_error_town_or_city)
                cityErr.setValue(msg)
                hasError = true
            } else {
                cityErr.setValue("")
            }

            val countyErr = errorField.region
            if (visibilityField.region.value == "VISIBLE" && inputField.region.value.isNullOrEmpty()) {
                countyErr.setValue(ctx.getString(StringResources.address_error_county))
                hasError = true
            } else {
                countyErr.setValue("")
            }

            val postcodeErr = errorField.postcode
            if (visibilityField.postcode.value == "VISIBLE" && inputField.postcode.value.isNullOrEmpty()) {
                // The label from titleField is lowercased with English rules and put into the
                // format string; a null label becomes an empty string.
                val postcodeName = vm.titleField.postcode.value ?: ""
                val fmt = ctx.getString(StringResources.address_error_postcode)
                postcodeErr.setValue(fmt.format(postcodeName.lowercase(Locale.ENGLISH)))
                hasError = true
            } else {
                postcodeErr.setValue("")
            }

            val countryErr = errorField.country
            if (visibilityField.country.value == "VISIBLE" && inputField.country.value.isNullOrEmpty()) {
                val fmt = ctx.getString(StringResources.address_error_country)
                countryErr.setValue(fmt.format())
                hasError = true
            } else {
                countryErr.setValue("")
            }

            val submitState = vm.submitEvent
            if (isCompact) {
                submitState.setValue(
                    arrayOf(line1Err.value, cityErr.value, postcodeErr.value).count { !it.isNullOrEmpty() }
                )
            } else {
                submitState.setValue(
                    arrayOf(errorField.flatNumber.value, cityErr.value, postcodeErr.value).count { !it.isNullOrEmpty() }
                )
            }

            if (!hasError) {
                // A null country means no value reached the country input. The compact form falls
                // back to the region's country, Irish or UK, while the full form uses "", which
                // finds no CountryCode and leaves the country name empty.
                var countryIso = inputField.country.value
                if (isCompact) {
                    if (countryIso == null) {
                        countryIso = if (BrandHelper.Companion.getRegion() == Region.IRISH) {
                            CountryCode.IRISH.countryIso
                        } else {
                            CountryCode.UK.countryIso
                        }
                    }
                } else {
                    if (countryIso == null) {
                        countryIso = ""
                    }
                }

                // Looks up the CountryCode with a matching ISO; an unmatched ISO also gives null,
                // so the country name falls back to "".
                val countryCode = if (countryIso.isNotEmpty()) {
                    CountryCode.values().firstOrNull { it.countryIso == countryIso }
                } else {
                    null
                }

                address = AddressDetails2(
                    inputField.flatNumber.value,
                    inputField.houseNumber.value,
                    inputField.houseName.value,
                    inputField.addressLine1.value ?: "",
                    inputField.addressLine2.value,
                    inputField.addressLine3.value,
                    inputField.locality.value ?: "",
                    inputField.region.value,
                    inputField.postcode.value ?: "",
                    countryCode?.countryName ?: "",
                    countryIso,
                    null, null,
                    AddressType.DELIVERY.value,
                    true
                )
            }
        }

        // Clearing first stops repeated validations from stacking duplicate boxes.
        addressViewBinding.ratingBar.container.removeAllViews()

        // Each stored error is paired with its input's view and that view's current y position, so
        // a box can lead back to its field.
        val houseFlatName = errorField.houseNumber.value
        addErrorBox(addressViewBinding.headerBar.inputSix.root, addressViewBinding.headerBar.inputSix.root.y.toInt(), houseFlatName)

        val houseFlatNum = errorField.houseName.value
        addErrorBox(addressViewBinding.headerBar.inputFive.root, addressViewBinding.headerBar.inputFive.root.y.toInt(), houseFlatNum)

        val houseFlatType = errorField.flatNumber.value
        addErrorBox(addressViewBinding.headerBar.inputFour.root, addressViewBinding.headerBar.inputFour.root.y.toInt(), houseFlatType)

        val line1 = errorField.addressLine1.value
        addErrorBox(addressViewBinding.headerBar.inputOne.root, addressViewBinding.headerBar.inputOne.root.y.toInt(), line1)

        val line2 = errorField.addressLine2.value
        addErrorBox(addressViewBinding.headerBar.inputTwo.root, addressViewBinding.headerBar.inputTwo.root.y.toInt(), line2)

        val line3 = errorField.addressLine3.value
        addErrorBox(addressViewBinding.headerBar.inputThree.root, addressViewBinding.headerBar.inputThree.root.y.toInt(), line3)

        val cityErr = errorField.locality.value
        addErrorBox(addressViewBinding.headerBar.inputSeven.root, addressViewBinding.headerBar.inputSeven.root.y.toInt(), cityErr)

        val countyErr = errorField.region.value
        addErrorBox(addressViewBinding.headerBar.inputNine.root, addressViewBinding.headerBar.inputNine.root.y.toInt(), countyErr)

        val postcodeErr = errorField.postcode.value
        addErrorBox(addressViewBinding.headerBar.inputEight.root, addressViewBinding.headerBar.inputEight.root.y.toInt(), postcodeErr)

        // Any added box means a visible failure; isSubmitting mirrors this, and the scroll view
        // moves to the error container.
        val hasErrors = addressViewBinding.ratingBar.container.childCount > 0
        vm.isSubmitting.setValue(hasErrors)
        if (hasErrors) {
            addressViewBinding.scrollContainer.scrollTo(0, addressViewBinding.ratingBar.root.y.toInt())
        }

        // Reached only when a context existed and no check failed; dismiss runs after the callback
        // returns.
        if (address != null) {
            callback.onValueSelected(address)
            dismiss()
        }
    }

    /**
     * Every method reads the form state through this accessor rather than through the delegate
     * directly.
     */
    fun getViewModel(): AddressFormViewModel = viewModelDelegate

    companion object {
    }
}
