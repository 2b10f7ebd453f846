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
import com.raltevo.android.vhbuildertools.addresstypes.AddressType
import com.raltevo.android.vhbuildertools.addresstypes.CountryCode
import com.raltevo.android.vhbuildertools.addresstypes.Region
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
 * Bottom sheet for entering an address by hand. It can be prefilled from an AddressDetails2 or a
 * BillingAddress, and it passes a validated address to callback.
 */
class ManualAddressDialog : com.google.android.material.bottomsheet.c() {

    lateinit var callback: CountryListener
    var savedAddress: BillingAddress? = null
    val sharedState = BottomSheetUtils()
    var isCompactForm = false
    var prefilledAddress: AddressDetails2? = null

    lateinit var addressViewBinding: ReviewSortBinding
    lateinit var rootBinding: BottomSheetContainerBinding
    val viewModelDelegate: AddressFormViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        rootBinding = com.raltevo.android.vhbuildertools.x5.f.b(
            inflater,
            LayoutIds.bottomsheet_containter,
            container,
            false
        )

        // The content layout is inflated without a parent and then added to the container's
        // content frame. Its root is attached only through addView.
        addressViewBinding = com.raltevo.android.vhbuildertools.x5.f.b(
            layoutInflater,
            LayoutIds.fragment_address_manual_dialog,
            null,
            false
        )
        addressViewBinding.t(this)
        rootBinding.contentFrame.addView(addressViewBinding.M)

        return rootBinding.M
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        addressViewBinding.setViewModel(getViewModel())
        addressViewBinding.setLoading(isCompactForm)

        val vm = getViewModel()
        val ctx = requireContext()

        // The compact form uses generic line and city labels. The full form uses street and
        // town-or-city labels.
        if (isCompactForm) {
            vm.titleField.addressLine1.k(ctx.getString(StringResources.address_line1))
            vm.titleField.town.k(ctx.getString(StringResources.address_city))
        } else {
            val fields = vm.titleField
            fields.addressLine1.k(ctx.getString(StringResources.address_street))
            fields.town.k(ctx.getString(StringResources.address_town_or_city))
        }

        // The compact form hides the house fields and asks for a country
        if (isCompactForm) {
            val visibility = vm.statusField
            visibility.houseNumber.k("GONE")
            visibility.houseName.k("GONE")
            visibility.flat.k("GONE")
            visibility.addressLine1.k("VISIBLE")
            visibility.addressLine2.k("OPTIONAL")
            visibility.addressLine3.k("GONE")
            val region = BrandHelper.Companion.getRegion()
            // For the IRISH region, town is optional and county is required. For other regions it
            // is the other way round.
            visibility.town.k(if (region == Region.IRISH) "OPTIONAL" else "VISIBLE")
            visibility.county.k(if (region == Region.IRISH) "VISIBLE" else "OPTIONAL")
            visibility.country.k("VISIBLE")
            visibility.postcode.k("VISIBLE")
        } else {
            val visibility = vm.statusField
            visibility.houseNumber.k("VISIBLE")
            visibility.houseName.k("VISIBLE")
            visibility.flat.k("VISIBLE")
            visibility.addressLine1.k("VISIBLE")
            visibility.addressLine2.k("OPTIONAL")
            visibility.addressLine3.k("GONE")
            visibility.town.k("VISIBLE")
            visibility.county.k("GONE")
            visibility.country.k("GONE")
            visibility.postcode.k("VISIBLE")
        }

        // Only the compact form shows country, so only it gets the spinner. In that branch the
        // postcode label is not set here, and a null label falls back to "" in the postcode error.
        if (vm.statusField.country.d() == "VISIBLE") {
            val adapter = ArrayAdapter(
                ctx,
                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item,
                CountryCode.values().map { it.b() }
            )
            addressViewBinding.headerBar.countrySpinner.adapter = adapter
            addressViewBinding.headerBar.countrySpinner.setSelection(0)
            addressViewBinding.headerBar.countrySpinner.onItemSelectedListener = CountrySpinnerListener(this)
        } else {
            if (BrandHelper.Companion.getRegion() == Region.IRISH) {
                vm.titleField.postcode.k(getString(StringResources.address_eircode))
            } else {
                vm.titleField.postcode.k(getString(StringResources.address_postcode))
            }
        }

        val title = getString(StringResources.address_enter_manually_title)
        addressViewBinding.filterBar.titleView.text = title

        addressViewBinding.sortButton.setOnClickListener(ViewClickDispatcher(this, 0))

        val prefilled = prefilledAddress
        val savedAddr = savedAddress

        // A prefilled address takes precedence over savedAddress. In both cases, validating
        // straight away shows errors for any required field left empty.
        if (prefilled != null) {
            vm.fieldCount = 1
            if (!prefilled.getFlatId().isNullOrEmpty()) {
                vm.inputField.flat.k(prefilled.getFlatId())
            }
            if (!prefilled.getHouseNo().isNullOrEmpty()) {
                vm.inputField.houseNumber.k(prefilled.getHouseNo())
            }
            if (!prefilled.getHouseName().isNullOrEmpty()) {
                vm.inputField.houseName.k(prefilled.getHouseName())
            }
            if (!prefilled.getAddressLine1().isNullOrEmpty()) {
                vm.inputField.addressLine1.k(prefilled.getAddressLine1())
            }
            if (!prefilled.getAddressLine2().isNullOrEmpty()) {
                vm.inputField.addressLine2.k(prefilled.getAddressLine2())
            }
            if (!prefilled.getAddressLine3().isNullOrEmpty()) {
                vm.inputField.addressLine3.k(prefilled.getAddressLine3())
            }
            if (!prefilled.getTown().isNullOrEmpty()) {
                vm.inputField.town.k(prefilled.getTown())
            }
            if (!prefilled.getCounty().isNullOrEmpty()) {
                vm.inputField.county.k(prefilled.getCounty())
            }
            // The postcode is checked with isNotEmpty and no null guard, unlike the other fields.
            if (prefilled.getPostCode().isNotEmpty()) {
                vm.inputField.postcode.k(prefilled.getPostCode())
            }
            if (!prefilled.getCountryIso().isNullOrEmpty()) {
                vm.inputField.country.k(prefilled.getCountryIso())
            }
            validateAddress()
        } else if (savedAddr != null) {
            vm.fieldCount = 1
            if (savedAddr.getLine1().isNotEmpty()) {
                vm.inputField.addressLine1.k(savedAddr.getLine1())
            }
            if (!savedAddr.getLine2().isNullOrEmpty()) {
                vm.inputField.addressLine2.k(savedAddr.getLine2())
            }
            if (!savedAddr.getCity().isNullOrEmpty()) {
                vm.inputField.town.k(savedAddr.getCity())
            }
            if (savedAddr.getCounty().isNotEmpty()) {
                vm.inputField.county.k(savedAddr.getCounty())
            }
            if (savedAddr.getCountry().isNotEmpty()) {
                vm.inputField.country.k(savedAddr.getCountry())
            }
            if (savedAddr.getPostalcode().isNotEmpty()) {
                vm.inputField.postcode.k(savedAddr.getPostalcode())
            }
            validateAddress()
        }
    }

    override fun getTheme(): Int {
        return DialogStyle.BottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(DialogShowListener(this))
        return dialog
    }

    /**
     * Null, empty or whitespace-only messages add no box. Tapping a box's action uses the target
     * view and its y offset taken at validation time.
     */
    fun addErrorBox(target: View, scrollY: Int, message: String?) {
        if (message != null && message.trim().isNotEmpty()) {
            val errorView = ErrorBoxContentView(requireContext())
            errorView.setMessageWithAction(message, ScrollFocusClickListener(target, this, scrollY, 0))
            addressViewBinding.ratingBar.errorContainer.addView(errorView)
        }
    }

    // Checks the visible fields, shows an error box per failing field and hands a complete address to the callback
    fun validateAddress() {
        var address: AddressDetails2? = null
        val vm = getViewModel()
        val ctx = getContext()
        val isCompact = isCompactForm
        val errorField = vm.errorField
        val inputField = vm.inputField
        val visibilityField = vm.statusField

        // Without a context no field is checked and no address is built. The error boxes are still
        // rebuilt from the existing error values.
        if (ctx != null) {
            var hasError = false

            // The house error is raised only when number, name and flat are all visible and all
            // empty. Filling any one of them clears the error for all three.
            if (visibilityField.houseNumber.d() == "VISIBLE" && inputField.houseNumber.d().isNullOrEmpty() &&
                visibilityField.houseName.d() == "VISIBLE" && inputField.houseName.d().isNullOrEmpty() &&
                visibilityField.flat.d() == "VISIBLE" && inputField.flat.d().isNullOrEmpty()
            ) {
                // The number and name errors are set to a single space so they are non-empty and
                // count as errored. addErrorBox skips blank messages, so only the flat message
                // gets an error box.
                errorField.houseNumber.k(" ")
                errorField.houseName.k(" ")
                errorField.flat.k(ctx.getString(StringResources.address_error_house_or_flat))
                hasError = true
            } else {
                errorField.houseNumber.k("")
                errorField.houseName.k("")
                errorField.flat.k("")
            }

            val line1Err = errorField.addressLine1
            if (visibilityField.addressLine1.d() == "VISIBLE" && inputField.addressLine1.d().isNullOrEmpty()) {
                // The compact form uses the general address message. The full form asks for a
                // street.
                val msg = if (isCompact) ctx.getString(StringResources.address_error_address) else ctx.getString(StringResources.address_error_street)
                line1Err.k(msg)
                hasError = true
            } else {
                line1Err.k("")
            }

            val line2Err = errorField.addressLine2
            // With the statuses set in onViewCreated, line 2 is OPTIONAL and line 3 is GONE.
            // Neither equals "VISIBLE", so neither raises an error in these configurations.
            if (visibilityField.addressLine2.d() == "VISIBLE" && inputField.addressLine2.d().isNullOrEmpty()) {
                line2Err.k(ctx.getString(StringResources.address_error_address))
                hasError = true
            } else {
                line2Err.k("")
            }

            val line3Err = errorField.addressLine3
            if (visibilityField.addressLine3.d() == "VISIBLE" && inputField.addressLine3.d().isNullOrEmpty()) {
                line3Err.k(ctx.getString(StringResources.address_error_address))
                hasError = true
            } else {
                line3Err.k("")
            }

            val cityErr = errorField.town
            if (visibilityField.town.d() == "VISIBLE" && inputField.town.d().isNullOrEmpty()) {
                val msg = if (isCompact) ctx.getString(StringResources.address_error_city) else ctx.getString(StringResources.address_error_town_or_city)
                cityErr.k(msg)
                hasError = true
            } else {
                cityErr.k("")
            }

            val countyErr = errorField.county
            if (visibilityField.county.d() == "VISIBLE" && inputField.county.d().isNullOrEmpty()) {
                countyErr.k(ctx.getString(StringResources.address_error_county))
                hasError = true
            } else {
                countyErr.k("")
            }

            val postcodeErr = errorField.postcode
            if (visibilityField.postcode.d() == "VISIBLE" && inputField.postcode.d().isNullOrEmpty()) {
                // The label, postcode or eircode, is lowercased with the English locale so the
                // result does not depend on the device language. It is then inserted into the
                // error format.
                val postcodeName = vm.titleField.postcode.d() ?: ""
                val fmt = ctx.getString(StringResources.address_error_postcode)
                postcodeErr.k(fmt.format(postcodeName.lowercase(Locale.ENGLISH)))
                hasError = true
            } else {
                postcodeErr.k("")
            }

            val countryErr = errorField.country
            if (visibilityField.country.d() == "VISIBLE" && inputField.country.d().isNullOrEmpty()) {
                val fmt = ctx.getString(StringResources.address_error_country)
                countryErr.k(fmt.format())
                hasError = true
            } else {
                countryErr.k("")
            }

            // submitEvent holds how many of three key fields carry a non-empty error. The compact
            // form counts line 1, town and postcode; the full form counts flat, town and postcode.
            // For example, a full form missing every field gives 3. A single-space house error
            // does not count here, because the flat entry is checked instead.
            val submitState = vm.submitEvent
            if (isCompact) {
                submitState.k(
                    arrayOf(line1Err.d(), cityErr.d(), postcodeErr.d()).count { !it.isNullOrEmpty() }
                )
            } else {
                submitState.k(
                    arrayOf(errorField.flat.d(), cityErr.d(), postcodeErr.d()).count { !it.isNullOrEmpty() }
                )
            }

            if (!hasError) {
                // In the compact form a null country falls back to the regional default, IRISH or
                // UK. An empty string is not null, so it stays empty and gets no default.
                var countryIso = inputField.country.d()
                if (isCompact) {
                    if (countryIso == null) {
                        // The default country follows the brand region, so an Irish brand submits
                        // IRISH when the spinner left the country null.
                        countryIso = if (BrandHelper.Companion.getRegion() == Region.IRISH) {
                            CountryCode.IRISH.a()
                        } else {
                            CountryCode.UK.a()
                        }
                    }
                } else {
                    if (countryIso == null) {
                        countryIso = ""
                    }
                }

                // An empty or unmatched ISO gives no CountryCode. The country name then becomes ""
                // while the ISO text is still passed on as entered.
                val countryCode = if (countryIso.isNotEmpty()) {
                    CountryCode.values().firstOrNull { it.a() == countryIso }
                } else {
                    null
                }

                address = AddressDetails2(
                    inputField.flat.d(),
                    inputField.houseNumber.d(),
                    inputField.houseName.d(),
                    inputField.addressLine1.d() ?: "",
                    inputField.addressLine2.d(),
                    inputField.addressLine3.d(),
                    inputField.town.d() ?: "",
                    inputField.county.d(),
                    inputField.postcode.d() ?: "",
                    countryCode?.b() ?: "",
                    countryIso,
                    null, null,
                    AddressType.DELIVERY.a(),
                    true
                )
            }
        }

        // The error boxes are cleared and rebuilt on every call, so repeated validation does not
        // stack duplicates.
        addressViewBinding.ratingBar.errorContainer.removeAllViews()

        val houseFlatName = errorField.houseNumber.d()
        addErrorBox(addressViewBinding.headerBar.houseNumberField.M, addressViewBinding.headerBar.houseNumberField.M.y.toInt(), houseFlatName)

        val houseFlatNum = errorField.houseName.d()
        addErrorBox(addressViewBinding.headerBar.houseNameField.M, addressViewBinding.headerBar.houseNameField.M.y.toInt(), houseFlatNum)

        val houseFlatType = errorField.flat.d()
        addErrorBox(addressViewBinding.headerBar.flatField.M, addressViewBinding.headerBar.flatField.M.y.toInt(), houseFlatType)

        val line1 = errorField.addressLine1.d()
        addErrorBox(addressViewBinding.headerBar.addressLine1Field.M, addressViewBinding.headerBar.addressLine1Field.M.y.toInt(), line1)

        val line2 = errorField.addressLine2.d()
        addErrorBox(addressViewBinding.headerBar.addressLine2Field.M, addressViewBinding.headerBar.addressLine2Field.M.y.toInt(), line2)

        val line3 = errorField.addressLine3.d()
        addErrorBox(addressViewBinding.headerBar.addressLine3Field.M, addressViewBinding.headerBar.addressLine3Field.M.y.toInt(), line3)

        val cityErr = errorField.town.d()
        addErrorBox(addressViewBinding.headerBar.townField.M, addressViewBinding.headerBar.townField.M.y.toInt(), cityErr)

        val countyErr = errorField.county.d()
        addErrorBox(addressViewBinding.headerBar.countyField.M, addressViewBinding.headerBar.countyField.M.y.toInt(), countyErr)

        val postcodeErr = errorField.postcode.d()
        addErrorBox(addressViewBinding.headerBar.postcodeField.M, addressViewBinding.headerBar.postcodeField.M.y.toInt(), postcodeErr)

        // This test uses the error boxes actually shown rather than hasError. Blank house errors
        // add no box, but in that case the flat error always adds one.
        val hasErrors = addressViewBinding.ratingBar.errorContainer.childCount > 0
        vm.isSubmitting.setValue(hasErrors)
        // Scrolls so the error container is in view whenever at least one box is shown.
        if (hasErrors) {
            addressViewBinding.scrollContainer.scrollTo(0, addressViewBinding.ratingBar.M.y.toInt())
        }

        // address is set only when the context was present and every visible field passed.
        // Otherwise the sheet stays open and no callback fires.
        if (address != null) {
            callback.onValueSelected(address)
            p0()
        }
    }

    fun getViewModel(): AddressFormViewModel = viewModelDelegate

    companion object {
    }
}
