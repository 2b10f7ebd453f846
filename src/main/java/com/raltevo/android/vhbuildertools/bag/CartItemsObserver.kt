/*
 * Reacts once to the first rows inserted into the bag fragment's recycler adapter, then re-applies
 * a promo code. After a cancelled login it retries login with the pending promo request. Otherwise
 * it reconciles the cart's claimed voucher with the repository's promotion code. The observer
 * unregisters itself on its first callback, so it has to be registered again for any later run.
 */
package com.raltevo.android.vhbuildertools.bag

import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.cardtype.AddAction
import com.raltevo.android.vhbuildertools.credit.PromoCodeLoginResult

class CartItemsObserver(val fragment : BagFragment) : RecyclerView.AdapterDataObserver() {

    override fun onItemRangeInserted(i : Int, i1 : Int) {
        val adapter = this.fragment.binding.recyclerView.adapter
        // Unregistering first makes this one-shot; without it every later insert would rerun the
        // login or voucher logic.
        adapter?.unregisterAdapterDataObserver(this)
        if (this.fragment.loginCancelled) {
            val promoCodeRequest = this.fragment.viewModel.promoCodeRequest
            if (promoCodeRequest != null) {
                this.fragment.viewModel.promoCodeRequest = promoCodeRequest
                fragment.loginUserHelper.ensureLoggedIn(this.fragment.context, PromoCodeLoginResult(this.fragment, promoCodeRequest))
            }
        } else {
            val activeVoucher = this.fragment.cartRepository.cartLiveData.value?.claimCodeName
            val code = this.fragment.cartRepository.promoInfo?.promotionCode
            // Example: promotion code A with no claimed voucher clears the pending request and
            // reports a delete; with claimed voucher B it re-adds B instead.
            if (code != null && code != activeVoucher) {
                if (activeVoucher == null) {
                    this.fragment.viewModel.promoCodeRequest = null
                    this.fragment.onItemAddedToBag(null, AddAction.DELETE.value, null)
                } else {
                    this.fragment.addToBag(activeVoucher)
                }
            } else {
                // With no promotion code, or one equal to the claimed voucher, the claimed voucher
                // is added again if there is one.
                if (activeVoucher != null) {
                    this.fragment.addToBag(activeVoucher)
                }
            }
        }
    }
}
