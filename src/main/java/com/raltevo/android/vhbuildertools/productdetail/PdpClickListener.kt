/*
 * Routes clicks on the product detail screen to the fragment, with the integer fixed at
 * construction choosing what the click does. Most codes call a single fragment method. A few build
 * their own UI: the delivery and returns tabbed sheet, the colour picker list sheet and the
 * large-item text sheet. Some codes log an analytics event first. Any code without its own branch,
 * including 22, shows the size guide.
 */
package com.raltevo.android.vhbuildertools.productdetail

import android.view.LayoutInflater
import android.view.View
import com.raltevo.android.vhbuildertools.credit.DeliveryTabBinder
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.raltevo.android.vhbuildertools.listeners.CallbackBottomSheetDialog
import com.raltevo.android.vhbuildertools.binding.BottomSheetContainerBinding
import com.raltevo.android.vhbuildertools.binding.BottomSheetTabbedViewPagerBinding
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetManagerCallback
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetPagerAdapter
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetTabPageObject
import com.raltevo.android.vhbuildertools.appconfig.CmsContentRepository
import com.raltevo.android.vhbuildertools.deeplink.BottomSheetUtils
import com.raltevo.android.vhbuildertools.callbacks.InfoPageBinder
import com.raltevo.android.vhbuildertools.bagoptions.DeliveryInfoBottomSheet
import com.raltevo.android.vhbuildertools.resources3.DialogStyle
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import com.raltevo.android.vhbuildertools.resources3.StringResources

/**
 * Several branches call requireContext or read the fragment's bindings, so clicks must arrive
 * while the fragment is attached and its view exists.
 */
class PdpClickListener(private val fragment: ProductDetailsFragment, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            // If the CMS delivery config or its delivery info is null, the click does nothing;
            // otherwise both tabs are built from the same delivery info object.
            0 -> {
                val deliveryInfoSheet = DeliveryInfoBottomSheet()
                val context = fragment.requireContext()
                val deliveryConfig =
                    CmsContentRepository.getInstance(CmsContentRepository.appContext).deliveryConfig
                if (deliveryConfig != null) {
                    val deliveryInfo = deliveryConfig.deliveryInfo()
                    if (deliveryInfo != null) {
                        val deliveryItems = ArrayList<Any>()
                        val pages = ArrayList<BottomSheetTabPageObject>()
                        val deliveryTitle = context.getString(StringResources.delivery)
                        val deliveryLayout = LayoutIds.bottom_sheet_delivery_info
                        val deliveryBinder =
                            DeliveryTabBinder(deliveryInfo, deliveryItems, deliveryInfoSheet, context)
                        pages.add(BottomSheetTabPageObject(deliveryTitle, deliveryLayout, deliveryBinder))
                        val returnTitle = context.getString(StringResources.delivery_return)
                        val returnLayout = LayoutIds.bottom_sheet_return_info
                        val returnBinder = InfoPageBinder(deliveryInfo, 9)
                        pages.add(BottomSheetTabPageObject(returnTitle, returnLayout, returnBinder))

                        // Shows the pages as tabs in a freshly created bottom sheet dialog
                        val manager = deliveryInfoSheet.bottomSheetManager
                        val contentBinding =
                            BottomSheetTabbedViewPagerBinding.inflate(LayoutInflater.from(context))
                        // Any sheet the manager is already showing is dismissed before its dialog
                        // reference is replaced, so the old dialog is not left on screen with no
                        // handle to close it.
                        if (manager.isShowing()) {
                            manager.dismiss()
                        }
                        val dialog = CallbackBottomSheetDialog(
                            context,
                            DialogStyle.BottomSheetDialogTheme,
                            null
                        )
                        // The manager must hold the new dialog before setup, because both the
                        // sheet controller setup and the final show call go through this manager.
                        manager.dialog = dialog
                        val containerBinding =
                            BottomSheetContainerBinding.inflate(dialog.layoutInflater)
                        // The tabbed content is nested inside the container's content frame before
                        // the container becomes the dialog's view.
                        containerBinding.contentFrame.addView(contentBinding.root)
                        dialog.setContentView(containerBinding.root)
                        val callback = BottomSheetManagerCallback(manager, 3)
                        manager.sheetController.setupBottomSheet(dialog, callback, false)
                        val adapter = BottomSheetPagerAdapter(context, pages)
                        val tabLayout = contentBinding.tabLayout
                        val pager = contentBinding.viewPager
                        // The tabs are linked to the pager before the adapter is set; TabLayout
                        // then rebuilds its tabs from the adapter's page titles when the adapter
                        // arrives.
                        tabLayout.setupWithViewPager(pager)
                        pager.adapter = adapter
                        manager.dialog?.show()
                    }
                }
            }
            // Codes 1 and 2 both open the full review list.
            1 -> fragment.openAllReviews()
            2 -> fragment.openAllReviews()
            // Logs select_variant with an empty parameter bundle, then lists the colour options in
            // a recycler sheet.
            3 -> {
                val analyticsHelper = fragment.analyticsHelper
                val bundle = ParametersBuilder().bundle
                analyticsHelper.defaultAnalytics.logEvent("select_variant", bundle)
                // A null LiveData value falls back to an empty list, so the sheet still opens,
                // just with no rows.
                val colourOptions =
                    fragment.viewModel.colourOptions.value as List<Any?>? ?: emptyList()
                val onColourSelected = PdpFunction1(fragment, 8)
                val adapter = ColourVariantAdapter(
                    colourOptions,
                    onColourSelected,
                    fragment.productTextFormatter,
                    false
                )
                val context = fragment.requireContext()
                val title = fragment.getString(StringResources.select_colour)
                fragment.bottomSheetHelper.showRecyclerSheet(context, adapter, title, null)
            }
            4 -> {
                val analyticsHelper = fragment.analyticsHelper
                val bundle = ParametersBuilder().bundle
                analyticsHelper.defaultAnalytics.logEvent("select_size", bundle)
                fragment.showSizeSelector(false)
            }
            5 -> fragment.openWriteReview()
            6 -> fragment.addToBag()
            // Codes 7 and 8 act as a yes/no toggle on the write-review sheet: each leaves exactly
            // one of the two recommend buttons selected.
            7 -> {
                fragment.writeReviewBottomSheetBinding.recommendYesButton.isSelected = true
                fragment.writeReviewBottomSheetBinding.recommendNoButton.isSelected = false
            }
            8 -> {
                fragment.writeReviewBottomSheetBinding.recommendYesButton.isSelected = false
                fragment.writeReviewBottomSheetBinding.recommendNoButton.isSelected = true
            }
            9 -> fragment.openWriteReview()
            10 -> fragment.dismissWriteReview()
            // Codes 11 and 13 to 18 set the review rating filter: 11 passes null instead of a star
            // count, 13 to 16 pass five down to two stars, and 18 passes one.
            11 -> fragment.filterReviewsByRating(null)
            12 -> fragment.dismissWriteReview()
            13 -> fragment.filterReviewsByRating(5)
            14 -> fragment.filterReviewsByRating(4)
            15 -> fragment.filterReviewsByRating(3)
            16 -> fragment.filterReviewsByRating(2)
            17 -> fragment.openWriteReview()
            18 -> fragment.filterReviewsByRating(1)
            // Unlike the other branches this uses the nullable context; PdpFunction1 action 5 is
            // handed to the login helper's check.
            19 -> {
                val context = fragment.context
                val callback = PdpFunction1(fragment, 5)
                fragment.loginHelper.checkLogin(context, callback)
            }
            20 -> fragment.addToBag()
            21 -> {
                val context = fragment.requireContext()
                val largeItemInfo = fragment.resources.getString(StringResources.large_item_info)
                val deliveryInformation =
                    fragment.resources.getString(StringResources.delivery_information)
                fragment.bottomSheetHelper.showTextSheet(
                    context,
                    largeItemInfo,
                    deliveryInformation
                )
            }
            // Reading viewLifecycleOwner throws if the fragment's view has not been created.
            23 -> fragment.showProductDetailsSheet(fragment.viewLifecycleOwner)
            24 -> fragment.toggleSaved()
            else -> fragment.showSizeGuide()
        }
    }
}
