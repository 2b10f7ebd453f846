/*
 * Zero-argument callbacks bound to the product detail fragment, with the action code choosing the
 * behaviour; every branch returns Unit. They cover adding a review photo, hiding the banner,
 * navigating to a product or home, restoring the bottom navigation, adding to bag, opening the
 * size guide and closing the current bottom sheet. Any code above 8 closes the sheet, records a
 * go-to-bag analytics event and navigates to the bag.
 */
package com.raltevo.android.vhbuildertools.productdetail

import android.view.View
import com.raltevo.android.vhbuildertools.callbacks.goToBag
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.resources3.StringResources
import com.raltevo.android.vhbuildertools.review.AddPhotoItem
import com.raltevo.android.vhbuildertools.review.ReviewPhotoItem

class PdpFunction0(private val fragment: ProductDetailsFragment, private val action: Int) :
    Function0<Any> {
    override fun invoke(): Any {
        when (action) {
            0 -> {
                // Works on a copy of the photo list and writes the copy back, so LiveData
                // observers receive a new list; if the value is null it stays null and nothing is
                // added.
                val photos = fragment.viewModel.writeReviewPhotos.value as List<Any?>?
                val updatedPhotos = photos?.toMutableList()
                // With six items in the adapter the add-photo placeholder is taken out
                if (fragment.bottomSheetWriteReviewPhotoAdapter.itemCount == 6 && updatedPhotos != null) {
                    updatedPhotos.remove(AddPhotoItem)
                }
                updatedPhotos?.add(ReviewPhotoItem(1, "test"))
                fragment.viewModel.writeReviewPhotos.value = updatedPhotos
                return Unit
            }
            1 -> {
                fragment.binding.bannerContainer.visibility = View.GONE
                fragment.binding.bannerDivider.visibility = View.GONE
                return Unit
            }
            2 -> {
                val args = fragment.navArgs
                // Without nav args no product is reopened.
                if (args != null) {
                    fragment.mainActivity?.navigator?.openProduct(
                        args.sku,
                        ArrayList(args.listOfOtherProducts)
                    )
                }
                return Unit
            }
            3 -> {
                fragment.mainActivity?.navigator?.openHome(true, null)
                return Unit
            }
            4 -> {
                // Codes 4 and 5 both bring the bottom navigation back.
                fragment.mainActivity?.showBottomNavigation(true)
                return Unit
            }
            5 -> {
                fragment.mainActivity?.showBottomNavigation(true)
                return Unit
            }
            6 -> {
                ProductDetailsFragment.addToBag(fragment, fragment.viewLifecycleOwner)
                return Unit
            }
            7 -> {
                fragment.openSizeGuide()
                return Unit
            }
            8 -> {
                fragment.bottomSheetHelper.dismissBottomSheet()
                return Unit
            }
            else -> {
                fragment.bottomSheetHelper.dismissBottomSheet()
                val viewModel = fragment.viewModel
                // The event carries the localised go-to-bag label as its interaction value.
                val interactionValue = fragment.getString(StringResources.go_to_bag)
                viewModel.analyticsTracker.track(AnalyticsEvent.GoToBagClicked(interactionValue))
                fragment.mainActivity?.navigator?.goToBag()
                return Unit
            }
        }
    }
}
