/*
 * Decides, just before the first draw, whether the colour and size selector buttons sit side by
 * side or stacked. The choice uses the measured widths of the laid-out views and the fragment's
 * view model state. It runs once: after choosing, it shows the container and removes itself from
 * the view tree observer.
 */
package com.raltevo.android.vhbuildertools.productdetail

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.raltevo.android.vhbuildertools.resources3.DimenRes
import com.raltevo.android.vhbuildertools.resources3.ResourceIds
import com.raltevo.android.vhbuildertools.resources3.StringResources
import com.raltevo.android.vhbuildertools.productdetail.ViewUtils2

public class SelectorLayoutPreDrawListener(
    public val fragment: ProductDetailsFragment,
) : ViewTreeObserver.OnPreDrawListener {

    public override fun onPreDraw(): Boolean {
        val viewModel = fragment.viewModel
        val binding = fragment.binding
        // A null option list counts as not empty, since only an explicit true from isEmpty()
        // passes.
        val colourOptionsEmpty = viewModel.colourOptions.value?.isEmpty() == true
        val sizeOptionsEmpty = viewModel.sizeOptions.value?.isEmpty() == true
        // Only one of the option lists is empty: stack the selectors
        if (colourOptionsEmpty != sizeOptionsEmpty) {
            binding.linearContainer.orientation = LinearLayout.VERTICAL
            binding.btnSelectColor.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.selectorButtonSecondary.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            val selectionDescription =
                binding.root.findViewById<AppCompatTextView>(ResourceIds.tv_selection_description)
            val chevron = binding.root.findViewById<ImageView>(ResourceIds.imgv_chevron)
            // Space left for one selector's text: half the container minus the button's and the
            // description's horizontal space and the chevron's width. For example, a 1000 px
            // container with 40, 20 and 24 px gives 500 - 40 - 20 - 24 = 416.
            val viewWidth = (binding.relativeContainer.measuredWidth / 2) -
                    ViewUtils2.horizontalSpace(binding.btnSelectColor) -
                    ViewUtils2.horizontalSpace(selectionDescription) -
                    chevron.measuredWidth
            // True when sizes exist, none is chosen, and the select-size prompt would be too wide.
            // This bound uses the chevron dimension resource rather than the chevron's measured
            // width.
            val isSizeUncertain = !sizeOptionsEmpty &&
                    viewModel.selectedSize.value.isNullOrEmpty() &&
                    ViewUtils2.measureTextWidth(
                        selectionDescription,
                        fragment.getString(StringResources.select_size)
                    ) > (binding.relativeContainer.measuredWidth / 2) -
                    ViewUtils2.horizontalSpace(binding.btnSelectColor) -
                    ViewUtils2.horizontalSpace(selectionDescription) -
                    fragment.resources.getDimension(DimenRes.medium_chevron_size)
            // Any one overflowing text stacks both selectors; otherwise they go side by side with
            // width 0.
            if (ViewUtils2.measureTextWidth(selectionDescription, viewModel.selectedVariant.value?.colour) > viewWidth ||
                ViewUtils2.measureTextWidth(selectionDescription, viewModel.selectedSize.value) > viewWidth ||
                isSizeUncertain) {
                binding.linearContainer.orientation = LinearLayout.VERTICAL
                binding.btnSelectColor.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                binding.selectorButtonSecondary.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                binding.linearContainer.orientation = LinearLayout.HORIZONTAL
                binding.btnSelectColor.layoutParams.width = 0
                binding.selectorButtonSecondary.layoutParams.width = 0
            }
        }

        binding.linearContainer.visibility = View.VISIBLE
        // Removing itself keeps the layout from being recomputed on every frame, and returning
        // true lets this draw go ahead.
        binding.linearContainer.viewTreeObserver.removeOnPreDrawListener(this)
        return true
    }
}
