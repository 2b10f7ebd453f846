/*
 * Binds a payment-method tile to a PaymentViewModel2 and its creditViewState. Seven LiveData,
 * registered in slots 0 to 6, drive the brand icon, visibility, the active state of the content
 * and footer layouts, the spend texts and the title text. The dirty bits are 1 pay now, 2 GPay, 4
 * available spend, 8 credit arrears, 16 combined state, 32 pay later and 64 brand drawable; 128 is
 * the productModel and 256 a full rebind, and each mask joins its own bits with 0x180.
 * executeBindings works on a local copy of the bits and adds 0x800 or 0x1000 to it, which decides
 * whether the credit-arrears LiveData is read at all.
 */
package com.raltevo.android.vhbuildertools.binding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.adapters.TextViewBindingAdapter
import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2
import com.raltevo.android.vhbuildertools.payment3.PaymentCreditViewModel
import com.raltevo.android.vhbuildertools.resources3.ResourceIds
import com.raltevo.android.vhbuildertools.resources3.StringResources
import com.raltevo.android.vhbuildertools.adapters.BindingAdapters
import androidx.lifecycle.MutableLiveData
import com.raltevo.android.vhbuildertools.sheethost.BottomSheetHost
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/**
 * mapBindings supplies 13 slots: slots 9 to 12 are found by id, and the others are the tagged
 * views passed on to the base together with a count of seven observed fields.
 */
class PaymentMethodBinding2 private constructor(e: DataBindingComponent?, view: View, os: Array<Any?>) :
    ProductTileBinding(e, view, 7, os[6] as AppCompatImageView, os[8] as AppCompatImageView, os[12] as AppCompatImageView,
        os[11] as AppCompatImageView, os[2] as ConstraintLayout, os[7] as LinearLayout, os[5] as AppCompatTextView,
        os[4] as AppCompatTextView, os[3] as AppCompatTextView, os[10] as AppCompatTextView, os[9] as AppCompatTextView,
        os[1] as AppCompatTextView) {
    /**
     * Pending-change bits, guarded by synchronized(this) in the setters and in executeBindings.
     */
    var dirtyFlags: Long

    /**
     * Slot count 13 must cover the highest index cast in the private constructor, which is 12.
     */
    constructor(e: DataBindingComponent?, view: View) : this(e, view, androidx.databinding.ViewDataBinding.mapBindings(e, view, 13, null, viewsWithIds))

    /**
     * Bit 128 is in every mask, so a new model re-reads all seven LiveData and re-registers their
     * observers.
     */
    override fun setProductModel(productModel: PaymentViewModel2?) {
        this.mProductModel = productModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 128
        }
        notifyPropertyChanged(55)
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // 55 is the productModel variable, the id setProductModel reports its change under.
        if (variableId == 55) {
            setProductModel(variable as PaymentViewModel2?)
            return true
        }
        return false
    }

    public override fun executeBindings() {
        // This is a var because branches below add bits 0x200 to 0x1000 to this local copy; the
        // field never holds those bits.
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = (0).toLong()
        }
        val productModel = this.mProductModel
        var payNowLive = false
        var gPayAvailable = false
        var creditViewState: PaymentCreditViewModel? = null
        var availableSpendText: String? = null
        var availableSpendTextEmpty = false
        var combined = false
        var notCombined = false
        var brandDrawableId = 0
        var payLaterLive = false
        var hasAvailableSpendText = false
        // 0x1ff covers every bit the setters, observers and invalidateAll can set.
        if ((dirtyFlags and 0x1ffL) != 0L) {
            if ((dirtyFlags and 0x181L) != 0L) {
                val isPayNowLive = productModel?.isPayNowLive
                updateLiveDataRegistration(0, isPayNowLive)
                payNowLive = ViewDataBinding.safeUnbox(isPayNowLive?.value)
            }
            if ((dirtyFlags and 0x182L) != 0L) {
                val isGPayAvailableLive = productModel?.isGPayAvailableLive
                updateLiveDataRegistration(1, isGPayAvailableLive)
                gPayAvailable = ViewDataBinding.safeUnbox(isGPayAvailableLive?.value)
            }
            // 0x1dc gathers the bits for the values read from creditViewState (4, 8, 16 and 64)
            // together with 0x180, so creditViewState is fetched only when one of them needs it.
            if ((dirtyFlags and 0x1dcL) != 0L) {
                creditViewState = productModel?.creditViewState
                if ((dirtyFlags and 0x184L) != 0L) {
                    val availableSpendTextLive = creditViewState?.availableSpendText
                    updateLiveDataRegistration(2, availableSpendTextLive)
                    availableSpendText = availableSpendTextLive?.value
                    // isEmpty treats null and "" alike: with no text, priceText shows while
                    // titleText and subtitleText hide.
                    availableSpendTextEmpty = TextUtils.isEmpty(availableSpendText)
                    hasAvailableSpendText = !availableSpendTextEmpty
                }
                // 0x198 includes bit 8, so a change in credit arrears also re-reads the combined
                // state, because the title depends on both.
                val combinedFlags = dirtyFlags and 0x198L
                if (combinedFlags != 0L) {
                    val combinedState = creditViewState?.combinedState
                    // If the LiveData or its value is null, the first element reads as null and
                    // safeUnbox makes combined false.
                    updateLiveDataRegistration(4, combinedState)
                    // combinedState holds (show credit, show card); showing credit is the combined state.
                    combined = ViewDataBinding.safeUnbox(combinedState?.value?.get(0))
                    notCombined = !combined
                    // 0x1000 marks the not-combined branch; only 0x800 is tested further down.
                    if (combinedFlags != 0L) {
                        // 0x800 asks for the credit arrears state below
                        dirtyFlags = if (!combined) {
                            dirtyFlags or 0x1000L
                        } else {
                            dirtyFlags or 0x800L
                        }
                    }
                }
                if ((dirtyFlags and 0x1c0L) != 0L) {
                    val brandDrawableIdLive = creditViewState?.brandDrawableId
                    updateLiveDataRegistration(6, brandDrawableIdLive)
                    brandDrawableId = ViewDataBinding.safeUnbox(brandDrawableIdLive?.value)
                }
            }
            if ((dirtyFlags and 0x1a0L) != 0L) {
                val isPayLaterLive = productModel?.isPayLaterLive
                updateLiveDataRegistration(5, isPayLaterLive)
                payLaterLive = ViewDataBinding.safeUnbox(isPayLaterLive?.value)
            }
        }
        var showPaymentTitle = false
        // Reached only when combined is true; showPaymentTitle then follows isCreditArrears, with
        // null counting as false.
        if ((dirtyFlags and 0x800L) != 0L) {
            val isCreditArrears = creditViewState?.isCreditArrears
            updateLiveDataRegistration(3, isCreditArrears)
            showPaymentTitle = ViewDataBinding.safeUnbox(isCreditArrears?.value)
        }
        // Trace: if combined is false, the title becomes the payment string; if combined is true
        // and arrears is true, it is also payment; if combined is true and arrears is false or
        // null, it is choose_payment_method.
        val titleFlags = dirtyFlags and 0x198L
        var stringRes: String? = null
        if (titleFlags != 0L) {
            if (notCombined) {
                showPaymentTitle = true
            }
            if (titleFlags != 0L) {
                dirtyFlags = if (showPaymentTitle) {
                    dirtyFlags or 1024
                } else {
                    dirtyFlags or 512
                }
            }
            // The string is resolved through detailText's own resources.
            stringRes = this.detailText.resources
                .getString(if (showPaymentTitle) StringResources.payment else StringResources.choose_payment_method)
        }
        if ((dirtyFlags and 0x1c0L) != 0L) {
            // safeUnbox turns a null drawable id into 0.
            this.iconStart.setImageResource(brandDrawableId)
        }
        if ((dirtyFlags and 0x182L) != 0L) {
            BindingAdapters.setVisible(this.iconEnd, gPayAvailable)
        }
        if ((dirtyFlags and 0x1a0L) != 0L) {
            // contentLayout gets its active state from payLater here and its visibility from
            // combined just below; the masks differ, so each one updates without the other.
            BottomSheetHost.setActive(this.contentLayout, payLaterLive)
        }
        if ((dirtyFlags and 0x190L) != 0L) {
            BindingAdapters.setVisible(this.contentLayout, combined)
        }
        if ((dirtyFlags and 0x181L) != 0L) {
            BottomSheetHost.setActive(this.footerLayout, payNowLive)
        }
        // Each of these four updates depends only on the available-spend text, so they share mask
        // 0x184.
        if ((dirtyFlags and 0x184L) != 0L) {
            BindingAdapters.setVisible(this.titleText, hasAvailableSpendText)
            TextViewBindingAdapter.setText(this.subtitleText, availableSpendText)
            BindingAdapters.setVisible(this.subtitleText, hasAvailableSpendText)
            BindingAdapters.setVisible(this.priceText, availableSpendTextEmpty)
        }
        if ((dirtyFlags and 0x198L) != 0L) {
            // Uses the same mask as the title computation above, so stringRes is always computed
            // when it is applied.
            TextViewBindingAdapter.setText(this.detailText, stringRes)
        }
    }

    /**
     * Reports whether any bit is still waiting for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        // Bit 256 is in every mask, so this forces a full pass.
        synchronized(this) { dirtyFlags = 256L }
        requestRebind()
    }

    /**
     * Each slot matches the updateLiveDataRegistration call for that value; slot 4 is cast to
     * LiveData rather than MutableLiveData.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeProductModelIsPayNowLive(obj as MutableLiveData<*>?, fieldId)
            1 -> return onChangeProductModelIsGPayAvailableLive(obj as MutableLiveData<*>?, fieldId)
            2 -> return onChangeProductModelCreditViewStateAvailableSpendText(obj as MutableLiveData<*>?, fieldId)
            3 -> return onChangeProductModelCreditViewStateIsCreditArrears(obj as MutableLiveData<*>?, fieldId)
            4 -> return onChangeProductModelCreditViewStateCombinedState(obj as androidx.lifecycle.LiveData<*>?, fieldId)
            5 -> return onChangeProductModelIsPayLaterLive(obj as MutableLiveData<*>?, fieldId)
            6 -> return onChangeProductModelCreditViewStateBrandDrawableId(obj as MutableLiveData<*>?, fieldId)
        }
        return false
    }

    private fun onChangeProductModelIsPayNowLive(value: MutableLiveData<*>?, fieldId: Int): Boolean {
        // Only the whole-value change id 0 marks a bit; any other id returns false and leaves the
        // view unchanged.
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 1L }
            return true
        }
        return false
    }

    private fun onChangeProductModelIsGPayAvailableLive(value: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 2L }
            return true
        }
        return false
    }

    private fun onChangeProductModelCreditViewStateAvailableSpendText(value: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 4L }
            return true
        }
        return false
    }

    private fun onChangeProductModelCreditViewStateIsCreditArrears(value: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 8L }
            return true
        }
        return false
    }

    private fun onChangeProductModelCreditViewStateCombinedState(value: androidx.lifecycle.LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 16L }
            return true
        }
        return false
    }

    private fun onChangeProductModelIsPayLaterLive(value: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 32L }
            return true
        }
        return false
    }

    private fun onChangeProductModelCreditViewStateBrandDrawableId(value: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 64L }
            return true
        }
        return false
    }

    companion object {
        @JvmField
        val viewsWithIds: SparseIntArray

        /**
         * These four views have no bindings, and are located by id into slots 9 to 12.
         */
        init {
            val sparseIntArray = SparseIntArray()
            viewsWithIds = sparseIntArray
            sparseIntArray.put(ResourceIds.tv_step, 9)
            viewsWithIds.put(ResourceIds.tv_pay_now_text, 10)
            viewsWithIds.put(ResourceIds.imgv_pay_now_visa_icon, 11)
            viewsWithIds.put(ResourceIds.imgv_pay_now_master_icon, 12)
        }
    }

    init {
        // Every bit is set until invalidateAll below replaces them with 256.
        dirtyFlags = -1
        // Clears the tags mapBindings used to locate the bound views, slot 0 included.
        this.iconStart.tag = null as Any?
        this.iconEnd.tag = null as Any?
        this.contentLayout.tag = null as Any?
        this.footerLayout.tag = null as Any?
        (os[0] as ConstraintLayout).setTag(null as Any?)
        this.titleText.tag = null as Any?
        this.subtitleText.tag = null as Any?
        this.priceText.tag = null as Any?
        this.detailText.tag = null as Any?
        this.setRootTag(view)
        // Schedules the first full pass.
        invalidateAll()
    }
}
