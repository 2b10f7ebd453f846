/*
 * Click handler shared by the promo-code row's controls, where kind picks the action. 0 applies
 * the typed code, and 1 removes the cart's claimed code. Any other kind shows the applied promo's
 * terms or, when there are none, re-applies the checkout cart's claim code. Adding and removing
 * both build a PromoCodeRequest, store it on the view model and pass it to
 * loginUserHelper.ensureLoggedIn together with a PromoCodeLoginResult holding the fragment and
 * request. Neither is attempted once the fragment's loginCancelled flag is set.
 */
package com.raltevo.android.vhbuildertools.bag

import android.app.Activity
import android.view.View
import com.raltevo.android.vhbuildertools.basket.CheckoutCart
import com.raltevo.android.vhbuildertools.basket.PromoCodeRequest
import dagger.hilt.android.internal.managers.FragmentComponentManager
import com.raltevo.android.vhbuildertools.credit.PromoCodeLoginResult
import com.raltevo.android.vhbuildertools.deeplink.HtmlHelper
import com.raltevo.android.vhbuildertools.cardtype.AddAction
import com.raltevo.android.vhbuildertools.cardtype.ProactiveSource
import com.raltevo.android.vhbuildertools.resources3.StringResources

internal class PromoActionClickListener(private val holder: PromoCodeViewHolder, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val helper = HtmlHelper.Companion
                val context = FragmentComponentManager.findActivity(holder.itemView.context)
                val activity = context as Activity
                helper.hideKeyboard(activity)
                val text = holder.binding.promoCodeEditText.text
                // Trimming keeps surrounding spaces out of the code, so " SAVE10 " is sent as
                // "SAVE10".
                val code = "$text".trim()
                // This listener only works when the holder was made with a BagPresenter;
                // any other BagOptions makes the cast throw.
                val options = holder.bagOptions as BagPresenter
                val fragment = options.fragment
                // A missing cart id is sent as an empty string rather than null.
                val request = PromoCodeRequest(code, AddAction.ADD.value, fragment.cartRepository.getCartId() ?: "", ProactiveSource.REACTIVE.value)
                // When login was cancelled nothing is sent, but the input is still cleared below.
                if (!fragment.loginCancelled) {
                    fragment.viewModel.promoCodeRequest = request
                    val fragmentContext = fragment.context
                    val dispatcher = PromoCodeLoginResult(fragment, request)
                    fragment.loginUserHelper.ensureLoggedIn(fragmentContext, dispatcher)
                }
                holder.resetPromoInput()
            }

            1 -> {
                val options = holder.bagOptions as BagPresenter
                val fragment = options.fragment
                val cart = fragment.cartRepository.cartLiveData.value
                // With no cart loaded, the delete request carries an empty code.
                val claimCode = cart?.claimCodeName ?: ""
                val request = PromoCodeRequest(claimCode, AddAction.DELETE.value, fragment.cartRepository.getCartId() ?: "", ProactiveSource.REACTIVE.value)
                if (!fragment.loginCancelled) {
                    fragment.viewModel.promoCodeRequest = request
                    val fragmentContext = fragment.context
                    val dispatcher = PromoCodeLoginResult(fragment, request)
                    fragment.loginUserHelper.ensureLoggedIn(fragmentContext, dispatcher)
                }
            }

            else -> {
                val options = holder.bagOptions as BagPresenter
                val fragment = options.fragment
                // The applied promo's terms are its description (CartManager.promoInfo).
                val terms = fragment.cartRepository.promoInfo
                // Showing the terms takes priority, and the checkout cart's claim code is used
                // only when promoInfo or its description is null.
                if ((terms?.promotionDescription) != null) {
                    val currentTerms = fragment.cartRepository.promoInfo
                    if (currentTerms != null) {
                        val termsText = currentTerms.promotionDescription
                        if (termsText != null) {
                            val context = fragment.requireContext()
                            val title = fragment.resources.getString(StringResources.promo_code_t_and_c_title)
                            fragment.eventChannel.showTextSheet(context, termsText, title)
                        }
                    }
                } else {
                    // This branch reads checkoutCart, while kind 1 reads the current cartLiveData
                    // value.
                    val cart = fragment.cartRepository.checkoutCart
                    val claimCode = cart?.claimCodeName
                    // An empty or null claim code requests nothing, and this path neither checks
                    // loginCancelled nor goes through ensureLoggedIn.
                    if (claimCode != null && claimCode.isNotEmpty()) {
                        val request = PromoCodeRequest(claimCode, AddAction.ADD.value, fragment.cartRepository.getCartId() ?: "", ProactiveSource.REACTIVE.value)
                        fragment.viewModel.applyPromoCode(claimCode, request, false, true)
                    }
                }
            }
        }
    }
}
