/*
 * Handles button clicks on the address new-or-edit screen, where mode picks the action. Mode 0
 * sets loading, records whether the suggestion list has any entries and focuses the search field.
 * Any other mode tracks an amend event, hides the keyboard, validates the fields and rebuilds the
 * error summary from three showErrorBox calls. The address is submitted only when that summary
 * ends up with no child views; otherwise the screen scrolls to it.
 */
package com.raltevo.android.vhbuildertools.address6

import android.view.View
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent.AmendEvent
import com.raltevo.android.vhbuildertools.address7.AddressSuggestionAdapter
import com.raltevo.android.vhbuildertools.deeplink.HtmlHelper

class AddressClickListener(
    val host: AddressNewOrEditFragment,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                host.viewModel.isLoading.setValue(true)
                val hasSuggestions = host.viewModel.hasSuggestions
                val adapter = host.binding.footer.suggestionList.adapter as AddressSuggestionAdapter
                // Reads the adapter's current suggestion count, so an empty list gives false. The
                // cast above throws if the list has no adapter or a different adapter type.
                hasSuggestions.k(adapter.suggestions.size > 0)
                host.binding.footer.searchField.root.requestFocus()
            }
            else -> {
                host.analyticsService.track(
                    AmendEvent(AmendEvent.AmendType.DELIVERY_TO_ADDRESS)
                )
                host.getActivity()?.apply {
                    HtmlHelper.hideKeyboard(this)
                }
                host.viewModel.validateFields(host.getContext())
                // The summary is cleared before the three showErrorBox calls so that the child
                // count read below reflects only this validation pass; otherwise errors from an
                // earlier click would block submission.
                host.binding.summary.errorContent.removeAllViews()
                host.showErrorBox(
                    host.binding.totalCard.root,
                    host.binding.totalCard.root.y.toInt(),
                    host.viewModel.errors.totalCardError.d()
                )
                // The footer's y is added to the search field's own y, unlike the two cards, which
                // pass their y unchanged.
                host.showErrorBox(
                    host.binding.footer.searchField.root,
                    host.binding.footer.searchField.root.y.toInt() + host.binding.footer.root.y.toInt(),
                    host.viewModel.errors.searchError.d()
                )
                host.showErrorBox(
                    host.binding.priceCard.root,
                    host.binding.priceCard.root.y.toInt(),
                    host.viewModel.errors.priceCardError.d()
                )
                // Any child view in the summary counts as an error, whatever it holds.
                val hasErrors = host.binding.summary.errorContent.childCount > 0
                host.viewModel.hasErrors.k(hasErrors)
                if (hasErrors) {
                    host.scrollToView(
                        host.binding.summary.root,
                        host.binding.summary.root.y.toInt()
                    )
                }
                if (hasErrors) {
                    host.scrollToView(
                        host.binding.summary.errorContent,
                        host.binding.summary.errorContent.y.toInt()
                    )
                } else {
                    host.submitAddress()
                }
            }
        }
    }
}
