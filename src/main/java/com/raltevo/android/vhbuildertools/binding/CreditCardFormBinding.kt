/*
 * Binds a card payment form layout to a PaymentCardViewModel's card view state using Android data
 * binding. When a LiveData field changes, n() sets a bit in dirtyFlags. d() later drains those
 * bits, reads only the values whose bits are set, registers each LiveData it reads under the same
 * bit number, and pushes the values into five included input boxes and the saved-card views. Text
 * edited in the boxes flows back through five inverse listeners into the card input fields. The
 * five included bindings share this binding's lifecycle owner, resets and pending-work checks, and
 * init must end with k() so that the first pass is a full rebind.
 */
package com.raltevo.android.vhbuildertools.binding

import android.text.InputType
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.raltevo.android.vhbuildertools.callback.DataBindingListener
import com.raltevo.android.vhbuildertools.listener.TextChangedCallback
import com.raltevo.android.vhbuildertools.payment3.PaymentCardViewModel
import com.raltevo.android.vhbuildertools.compose4.BindingAdapters
import com.raltevo.android.vhbuildertools.payment3.CardViewState
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import com.raltevo.android.vhbuildertools.resources3.ResourceIds
import com.raltevo.android.vhbuildertools.resources3.StringResources
import java.util.Calendar
import kotlin.jvm.internal.Intrinsics

/**
 * The primary constructor passes the mapped views to OrderSummaryBinding by slot. Slots 11 and 12
 * are the two barriers, and slots 1 to 5 are the button, the image, two text views and a plain
 * view. Slots 6 to 10 are the included input bindings. Slot 0, the root layout, is taken in init
 * instead. The 21 passed here matches the 21 local field ids, 0 to 20, that n() handles.
 */
class CreditCardFormBinding private constructor(
    bindingComponent: androidx.databinding.DataBindingComponent?,
    view: View,
    boundViews: Array<Any?>
) : OrderSummaryBinding(bindingComponent, view, 21,
    boundViews[11] as Barrier?, boundViews[12] as Barrier?, boundViews[1] as AppCompatButton?, boundViews[2] as AppCompatImageView?, boundViews[6] as PaymentFormBinding?, boundViews[10] as TextInputBinding?, boundViews[8] as PaymentFormBinding?, boundViews[9] as PaymentFormBinding?, boundViews[7] as PaymentFormBinding?, boundViews[5] as View?, boundViews[3] as AppCompatTextView?, boundViews[4] as AppCompatTextView?), TextChangedCallback {

    /**
     * Holds the inverse listener last installed on the card number box. It is null until the first
     * full rebind, so that pass gives setBindingInverseListener a null old listener. The other
     * four caches follow the same rule for their own boxes.
     */
    var cardNumberListenerCache: androidx.databinding.ViewDataBinding.PropertyChangedInverseListener? = null
    var securityCodeListenerCache: androidx.databinding.ViewDataBinding.PropertyChangedInverseListener? = null
    var expiryMonthListenerCache: androidx.databinding.ViewDataBinding.PropertyChangedInverseListener? = null
    var expiryYearListenerCache: androidx.databinding.ViewDataBinding.PropertyChangedInverseListener? = null
    var cardholderNameListenerCache: androidx.databinding.ViewDataBinding.PropertyChangedInverseListener? = null

    // Two-way binding: each listener pushes the edited text of its input box back into the card input state.
    val cardNumberListener: androidx.databinding.ViewDataBinding.PropertyChangedInverseListener = object : androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(25) {
        // Reads the card number box's errorValue, then walks viewModel, cardViewState, cardInput
        // and cardNumber. A null at any link drops the edit, so text typed before setViewModel is
        // not written anywhere. k() is called on cardNumber only when the whole chain exists.
        override fun a() {
            val cardNumberValue = actionsBinding.errorValue
            val paymentCardViewModel = viewModel
            if (paymentCardViewModel != null) {
                val cardViewState = paymentCardViewModel.cardViewState
                if (cardViewState != null) {
                    val cardInput = cardViewState.cardInput
                    if (cardInput != null) {
                        val cardNumber = cardInput.cardNumber
                        if (cardNumber != null) {
                            cardNumber.k(cardNumberValue)
                        }
                    }
                }
            }
        }
    }
    /**
     * Uses the same null-checked chain as the card number listener but writes to cardInput.cvv. Of
     * the five listeners, only this one reads titleValue instead of errorValue.
     */
    val securityCodeListener: androidx.databinding.ViewDataBinding.PropertyChangedInverseListener = object : androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(25) {
        override fun a() {
            val cvvValue = summaryBinding.titleValue
            val paymentCardViewModel = viewModel
            if (paymentCardViewModel != null) {
                val cardViewState = paymentCardViewModel.cardViewState
                if (cardViewState != null) {
                    val cardInput = cardViewState.cardInput
                    if (cardInput != null) {
                        val cvv = cardInput.cvv
                        if (cvv != null) {
                            cvv.k(cvvValue)
                        }
                    }
                }
            }
        }
    }
    /**
     * Copies deliveryBinding's errorValue into cardInput.expiryMonth through the same null-checked
     * chain. d() installs this listener on deliveryBinding, the box set up with the month label,
     * hint, placeholder and a max length of 2.
     */
    val expiryMonthListener: androidx.databinding.ViewDataBinding.PropertyChangedInverseListener = object : androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(25) {
        override fun a() {
            val expiryMonthValue = deliveryBinding.errorValue
            val paymentCardViewModel = viewModel
            if (paymentCardViewModel != null) {
                val cardViewState = paymentCardViewModel.cardViewState
                if (cardViewState != null) {
                    val cardInput = cardViewState.cardInput
                    if (cardInput != null) {
                        val expiryMonth = cardInput.expiryMonth
                        if (expiryMonth != null) {
                            expiryMonth.k(expiryMonthValue)
                        }
                    }
                }
            }
        }
    }
    /**
     * Copies paymentBinding's errorValue into cardInput.expiryYear. paymentBinding is the year
     * box, with a max length of 4 and the placeholder that d() computes from the current year.
     */
    val expiryYearListener: androidx.databinding.ViewDataBinding.PropertyChangedInverseListener = object : androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(25) {
        override fun a() {
            val expiryYearValue = paymentBinding.errorValue
            val paymentCardViewModel = viewModel
            if (paymentCardViewModel != null) {
                val cardViewState = paymentCardViewModel.cardViewState
                if (cardViewState != null) {
                    val cardInput = cardViewState.cardInput
                    if (cardInput != null) {
                        val expiryYear = cardInput.expiryYear
                        if (expiryYear != null) {
                            expiryYear.k(expiryYearValue)
                        }
                    }
                }
            }
        }
    }
    /**
     * Copies promoBinding's errorValue into cardInput.nameOnCard. d() shows the same nameOnCard
     * value both in promoBinding and in cardHolderNameText.
     */
    val cardholderNameListener: androidx.databinding.ViewDataBinding.PropertyChangedInverseListener = object : androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(25) {
        override fun a() {
            val nameOnCardValue = promoBinding.errorValue
            val paymentCardViewModel = viewModel
            if (paymentCardViewModel != null) {
                val cardViewState = paymentCardViewModel.cardViewState
                if (cardViewState != null) {
                    val cardInput = cardViewState.cardInput
                    if (cardInput != null) {
                        val nameOnCard = cardInput.nameOnCard
                        if (nameOnCard != null) {
                            nameOnCard.k(nameOnCardValue)
                        }
                    }
                }
            }
        }
    }

    // Bit set of pending binding changes.
    var dirtyFlags: Long = -1L

    /**
     * The root ConstraintLayout from slot 0, whose background d() paints from cardDetailsBgColor.
     */
    val rootLayout: ConstraintLayout
    /**
     * These five DataBindingListener instances are built in init with ids 1 to 5. d() installs
     * each one as a single box's text-changed listener: id 1 on actionsBinding, 2 on promoBinding,
     * 3 on deliveryBinding, 4 on paymentBinding and 5 on summaryBinding. Go by these ids, not by
     * the property names.
     */
    val _personNameBinding: DataBindingListener
    val _cardNumberBinding: DataBindingListener
    val _expiryMonthBinding: DataBindingListener
    val _expiryYearChangeBinding: DataBindingListener
    val _expiryYearBinding: DataBindingListener

    /**
     * mapBindings walks the view tree into 13 slots using INCLUDES and VIEW_INDEXES, and the
     * resulting array feeds the primary constructor.
     */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, view: View) : this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 13, INCLUDES, VIEW_INDEXES))

    init {
        // Clears the tags on the bound views, here and further down, before any binding runs.
        savedCardButton.setTag(null)
        savedCardImageView.setTag(null)
        // Each included binding that is present gets this binding in its R. A null include is
        // skipped rather than failing.
        val cardNumberInput: androidx.databinding.ViewDataBinding? = actionsBinding
        if (cardNumberInput != null) {
            cardNumberInput.R = this
        }
        val cvvInput: androidx.databinding.ViewDataBinding? = summaryBinding
        if (cvvInput != null) {
            cvvInput.R = this
        }
        val expiryMonthInput: androidx.databinding.ViewDataBinding? = deliveryBinding
        if (expiryMonthInput != null) {
            expiryMonthInput.R = this
        }
        val expiryYearInput: androidx.databinding.ViewDataBinding? = paymentBinding
        if (expiryYearInput != null) {
            expiryYearInput.R = this
        }
        val nameOnCardInput: androidx.databinding.ViewDataBinding? = promoBinding
        if (nameOnCardInput != null) {
            nameOnCardInput.R = this
        }
        // This non-null cast throws if slot 0 is empty or does not hold a ConstraintLayout.
        rootLayout = boundViews[0] as ConstraintLayout
        rootLayout.setTag(null)
        savedCardView.setTag(null)
        savedCardDetailsText.setTag(null)
        cardHolderNameText.setTag(null)
        u(view)
        // The ids 1 to 5 given here are the same values that onTextChanged switches on.
        _personNameBinding = DataBindingListener(this, 2)
        _cardNumberBinding = DataBindingListener(this, 5)
        _expiryMonthBinding = DataBindingListener(this, 1)
        _expiryYearChangeBinding = DataBindingListener(this, 4)
        _expiryYearBinding = DataBindingListener(this, 3)
        // This call must come last. k() overwrites the all-ones starting value of dirtyFlags with
        // just 0x400000, so the first d() pass is a full rebind that also installs the listeners
        // created above.
        k()
    }

    // Every input box only requires the changed text to be present while a card form state exists.
    override fun onTextChanged(sourceId: Int, text: CharSequence?) {
        // Ids outside 1 to 5 fall through and do nothing. Within each case, a null text throws
        // from checkNotNullParameter only while a view model and a card view state exist. With no
        // view model, a null text is accepted silently.
        when (sourceId) {
            1 -> {
                val paymentCardViewModel = viewModel
                if (paymentCardViewModel != null && paymentCardViewModel.cardViewState != null) {
                    val textChangeId = CardViewState.TEXT_CHANGE_ID
                    Intrinsics.checkNotNullParameter(text, "text")
                }
            }
            2 -> {
                val paymentCardViewModel = viewModel
                if (paymentCardViewModel != null && paymentCardViewModel.cardViewState != null) {
                    val textChangeId = CardViewState.TEXT_CHANGE_ID
                    Intrinsics.checkNotNullParameter(text, "text")
                }
            }
            3 -> {
                val paymentCardViewModel = viewModel
                if (paymentCardViewModel != null && paymentCardViewModel.cardViewState != null) {
                    val textChangeId = CardViewState.TEXT_CHANGE_ID
                    Intrinsics.checkNotNullParameter(text, "text")
                }
            }
            4 -> {
                val paymentCardViewModel = viewModel
                if (paymentCardViewModel != null && paymentCardViewModel.cardViewState != null) {
                    val textChangeId = CardViewState.TEXT_CHANGE_ID
                    Intrinsics.checkNotNullParameter(text, "text")
                }
            }
            5 -> {
                val paymentCardViewModel = viewModel
                if (paymentCardViewModel != null && paymentCardViewModel.cardViewState != null) {
                    val textChangeId = CardViewState.TEXT_CHANGE_ID
                    Intrinsics.checkNotNullParameter(text, "text")
                }
            }
        }
    }

    /**
     * Applies pending changes. Bit n (0 to 20) is set by n() for local field n, and the same n is
     * passed to v() when that field is read; for example, updateLiveDataRegistration(3, cardNumberData) pairs with 0x8.
     * 0x200000 marks a new view model and 0x400000 a full rebind. Every mask below includes
     * 0x600000, so either of those two bits refreshes every value.
     */
    override fun d() {
        // Takes and clears the pending bits under the lock. A bit flagged by n() while this pass
        // runs lands in the fresh dirtyFlags and stays set for a later pass instead of being lost.
        val flags: Long = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val paymentCardViewModel = viewModel
        // These defaults apply when a value's bit is clear or its source is null. Each setter
        // below is gated by the same mask as its read, so a default reaches a view only when that
        // value's bit was set.
        var savedCardDrawableId = 0
        var cardNumberError: String? = null
        var expiryMonthError: String? = null
        var cvvError: String? = null
        var needInputExpiryDate = false
        var cvvText: String? = null
        var savedCardDetails: String? = null
        var nameOnCardError: String? = null
        var expiryYearError: String? = null
        var cardNumberText: String? = null
        var expiryMonthText: String? = null
        var expiryYearFormat: String? = null
        var useSavedCard = false
        var cvvSubText: String? = null
        var cardFormBgColor = 0
        var isNewCardVisible = false
        var expiryYearText: String? = null
        var nameOnCardText: String? = null
        // 0x67fef9 is the union of the LiveData bits 0, 3 to 7 and 9 to 18 with the two rebind
        // bits. Bits 1, 2, 8, 19 and 20 select nothing here. Example: when cardNumber changes,
        // n(3, 0, obj) sets 0x8. This test passes, as do 0x645088 and 0x600008, so only
        // cardNumberText is read and only actionsBinding.setText runs.
        if ((flags and 0x67fef9L) != 0L) {
            val cardViewState = paymentCardViewModel?.cardViewState
            if ((flags and 0x600001L) != 0L) {
                // Registers the current LiveData under local id 0, so a later change to it comes
                // back through n(0, 0, obj). safeUnbox turns a null state or null value into
                // false, which shows the new-card boxes.
                val useSavedCardData = cardViewState?.useSavedCard
                updateLiveDataRegistration(0, useSavedCardData)
                useSavedCard = androidx.databinding.ViewDataBinding.safeUnbox(useSavedCardData?.d() as Boolean?)
                isNewCardVisible = !useSavedCard
            }
            if ((flags and 0x600000L) != 0L && cardViewState != null) {
                // Computed only on a new view model or a full rebind, never on a LiveData change,
                // and only when a card view state exists; otherwise the placeholder is set to
                // null. The format argument is the current calendar year plus two, written as
                // decimal text.
                val context = M.context
                expiryYearFormat = context.getString(
                    StringResources.payment_card_expiry_year_date_format,
                    (Calendar.getInstance().get(Calendar.YEAR) + 2).toString()
                )
            }
            if ((flags and 0x600040L) != 0L) {
                // A null drawable id unboxes to 0, and that 0 is still passed to setImageResource
                // below.
                val savedCardDrawableData = cardViewState?.savedCardDrawableId
                updateLiveDataRegistration(6, savedCardDrawableData)
                savedCardDrawableId = androidx.databinding.ViewDataBinding.safeUnbox(savedCardDrawableData?.d() as Int?)
            }
            if ((flags and 0x602a30L) != 0L) {
                // All five error strings come from one cardErrors object, but each has its own
                // bit. A change to one error therefore leaves the other four error views
                // untouched.
                val cardErrors = cardViewState?.cardErrors
                if ((flags and 0x600010L) != 0L) {
                    val nameOnCardErrorData = cardErrors?.nameOnCard
                    updateLiveDataRegistration(4, nameOnCardErrorData)
                    nameOnCardError = nameOnCardErrorData?.d() as String?
                }
                if ((flags and 0x600020L) != 0L) {
                    val cardNumberErrorData = cardErrors?.cardNumber
                    updateLiveDataRegistration(5, cardNumberErrorData)
                    cardNumberError = cardNumberErrorData?.d() as String?
                }
                if ((flags and 0x600200L) != 0L) {
                    val expiryYearErrorData = cardErrors?.expiryYear
                    updateLiveDataRegistration(9, expiryYearErrorData)
                    expiryYearError = expiryYearErrorData?.d() as String?
                }
                if ((flags and 0x600800L) != 0L) {
                    val expiryMonthErrorData = cardErrors?.expiryMonth
                    updateLiveDataRegistration(11, expiryMonthErrorData)
                    expiryMonthError = expiryMonthErrorData?.d() as String?
                }
                if ((flags and 0x602000L) != 0L) {
                    val cvvErrorData = cardErrors?.cvv
                    updateLiveDataRegistration(13, cvvErrorData)
                    cvvError = cvvErrorData?.d() as String?
                }
            }
            if ((flags and 0x600400L) != 0L) {
                // One flag drives both expiry boxes. A false value, including a null one, hides
                // the month and year boxes together.
                val needInputExpiryDateData = cardViewState?.isNeedInputExpiryDate
                updateLiveDataRegistration(10, needInputExpiryDateData)
                needInputExpiryDate = androidx.databinding.ViewDataBinding.safeUnbox(needInputExpiryDateData?.d() as Boolean?)
            }
            if ((flags and 0x645088L) != 0L) {
                // The inverse listeners write to these same five cardInput fields through k().
                // Each field here is registered under its own id: 3, 7, 12, 14 and 18.
                val cardInput = cardViewState?.cardInput
                if ((flags and 0x600008L) != 0L) {
                    val cardNumberData = cardInput?.cardNumber
                    updateLiveDataRegistration(3, cardNumberData)
                    cardNumberText = cardNumberData?.d() as String?
                }
                if ((flags and 0x600080L) != 0L) {
                    val expiryMonthData = cardInput?.expiryMonth
                    updateLiveDataRegistration(7, expiryMonthData)
                    expiryMonthText = expiryMonthData?.d() as String?
                }
                if ((flags and 0x601000L) != 0L) {
                    val expiryYearData = cardInput?.expiryYear
                    updateLiveDataRegistration(12, expiryYearData)
                    expiryYearText = expiryYearData?.d() as String?
                }
                if ((flags and 0x604000L) != 0L) {
                    val nameOnCardData = cardInput?.nameOnCard
                    updateLiveDataRegistration(14, nameOnCardData)
                    nameOnCardText = nameOnCardData?.d() as String?
                }
                if ((flags and 0x640000L) != 0L) {
                    val cvvData = cardInput?.cvv
                    updateLiveDataRegistration(18, cvvData)
                    cvvText = cvvData?.d() as String?
                }
            }
            if ((flags and 0x608000L) != 0L) {
                val cvvSubTextData = cardViewState?.cvvSubText
                updateLiveDataRegistration(15, cvvSubTextData)
                cvvSubText = cvvSubTextData?.d() as String?
            }
            if ((flags and 0x610000L) != 0L) {
                val savedCardDetailsData = cardViewState?.savedCardDetails
                updateLiveDataRegistration(16, savedCardDetailsData)
                savedCardDetails = savedCardDetailsData?.d() as String?
            }
            if ((flags and 0x620000L) != 0L) {
                // A null color unboxes to 0, and d() passes it to setBackgroundColor as is.
                val cardDetailsBgColorData = cardViewState?.cardDetailsBgColor
                updateLiveDataRegistration(17, cardDetailsBgColorData)
                cardFormBgColor = androidx.databinding.ViewDataBinding.safeUnbox(cardDetailsBgColorData?.d() as Int?)
            }
        }
        // The saved card and the new card are exclusive. useSavedCard shows the button, image,
        // card view, details text and name text, while its negation shows the card number and name
        // boxes. The cvv box is not touched here.
        if ((flags and 0x600001L) != 0L) {
            BindingAdapters.setVisible(savedCardButton, useSavedCard)
            BindingAdapters.setVisible(savedCardImageView, useSavedCard)
            BindingAdapters.setVisible(actionsBinding.getRoot(), isNewCardVisible)
            BindingAdapters.setVisible(promoBinding.getRoot(), isNewCardVisible)
            BindingAdapters.setVisible(savedCardView, useSavedCard)
            BindingAdapters.setVisible(savedCardDetailsText, useSavedCard)
            BindingAdapters.setVisible(cardHolderNameText, useSavedCard)
        }
        if ((flags and 0x600040L) != 0L) {
            savedCardImageView.setImageResource(savedCardDrawableId)
        }
        // This checks bit 0x400000 alone, not 0x200000. The static box setup below therefore runs
        // only on the full rebind from k(), and a later setViewModel does not repeat it.
        val initialBinding = flags and 0x400000L
        if (initialBinding != 0L) {
            actionsBinding.setLabel(M.resources.getString(StringResources.payment_card_number))
            // The cached listener from the previous install is passed as the old one. The caches
            // are updated only at the end of this method.
            androidx.databinding.ViewDataBinding.setBindingInverseListener(actionsBinding, cardNumberListenerCache, cardNumberListener)
            actionsBinding.setInputType(2)
            actionsBinding.setMaxLength(23)
            // Autofill hints go to the card number, expiry month, expiry year and name boxes; the
            // cvv box gets none.
            actionsBinding.setAutofillHint("creditCardNumber")
            actionsBinding.setTextChangedListener(_expiryMonthBinding)
            androidx.databinding.ViewDataBinding.setBindingInverseListener(summaryBinding, securityCodeListenerCache, securityCodeListener)
            // The cvv box gets only a max length of 3 and setupInput(). No label, input type or
            // autofill hint is set on it here.
            summaryBinding.setMaxLength(3)
            summaryBinding.setupInput()
            summaryBinding.setTextChangedListener(_cardNumberBinding)
            deliveryBinding.setAutofillHint("creditCardExpirationMonth")
            deliveryBinding.setLabel(M.resources.getString(StringResources.payment_card_expiry_month))
            deliveryBinding.setPlaceholder(M.resources.getString(StringResources.payment_card_expiry_month_date_format))
            // The month and year boxes both call enableDateInput and take input type 2, as the
            // card number box does.
            deliveryBinding.enableDateInput()
            deliveryBinding.setHint(M.resources.getString(StringResources.payment_card_expiry_month_hint))
            androidx.databinding.ViewDataBinding.setBindingInverseListener(deliveryBinding, expiryMonthListenerCache, expiryMonthListener)
            deliveryBinding.setInputType(2)
            deliveryBinding.setMaxLength(2)
            deliveryBinding.setTextChangedListener(_expiryYearBinding)
            paymentBinding.setAutofillHint("creditCardExpirationYear")
            paymentBinding.setLabel(M.resources.getString(StringResources.payment_card_expiry_year))
            paymentBinding.enableDateInput()
            paymentBinding.setHint(M.resources.getString(StringResources.payment_card_expiry_year_hint))
            androidx.databinding.ViewDataBinding.setBindingInverseListener(paymentBinding, expiryYearListenerCache, expiryYearListener)
            paymentBinding.setInputType(2)
            paymentBinding.setMaxLength(4)
            paymentBinding.setTextChangedListener(_expiryYearChangeBinding)
            promoBinding.setAutofillHint("personName")
            promoBinding.setLabel(M.resources.getString(StringResources.payment_name_on_card))
            androidx.databinding.ViewDataBinding.setBindingInverseListener(promoBinding, cardholderNameListenerCache, cardholderNameListener)
            // InputType's text class with its person-name text variation.
            promoBinding.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
            promoBinding.setMaxLength(60)
            promoBinding.setTextChangedListener(_personNameBinding)
        }
        if ((flags and 0x600008L) != 0L) {
            actionsBinding.setText(cardNumberText)
        }
        if ((flags and 0x600020L) != 0L) {
            actionsBinding.setError(cardNumberError)
        }
        if ((flags and 0x608000L) != 0L) {
            summaryBinding.setSubText(cvvSubText)
        }
        if ((flags and 0x640000L) != 0L) {
            summaryBinding.setText(cvvText)
        }
        if ((flags and 0x602000L) != 0L) {
            summaryBinding.setError(cvvError)
        }
        if ((flags and 0x600080L) != 0L) {
            deliveryBinding.setText(expiryMonthText)
        }
        if ((flags and 0x600800L) != 0L) {
            deliveryBinding.setError(expiryMonthError)
        }
        if ((flags and 0x600400L) != 0L) {
            BindingAdapters.setVisible(deliveryBinding.getRoot(), needInputExpiryDate)
            BindingAdapters.setVisible(paymentBinding.getRoot(), needInputExpiryDate)
        }
        if ((flags and 0x600000L) != 0L) {
            // The placeholder is null unless the block above found a card view state on a rebind
            // pass.
            paymentBinding.setPlaceholder(expiryYearFormat)
        }
        if ((flags and 0x601000L) != 0L) {
            paymentBinding.setText(expiryYearText)
        }
        if ((flags and 0x600200L) != 0L) {
            paymentBinding.setError(expiryYearError)
        }
        if ((flags and 0x604000L) != 0L) {
            promoBinding.setText(nameOnCardText)
            // The name is written both to the name box and to the saved-card name text, so both
            // show the same cardInput.nameOnCard value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(cardHolderNameText, nameOnCardText)
        }
        if ((flags and 0x600010L) != 0L) {
            promoBinding.setError(nameOnCardError)
        }
        if ((flags and 0x620000L) != 0L) {
            rootLayout.setBackgroundColor(cardFormBgColor)
        }
        if ((flags and 0x610000L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(savedCardDetailsText, savedCardDetails)
        }
        // The caches are filled only after every setBindingInverseListener call above has run. On
        // the first pass, each of those calls therefore saw a null old listener.
        if (initialBinding != 0L) {
            cardNumberListenerCache = cardNumberListener
            securityCodeListenerCache = securityCodeListener
            expiryMonthListenerCache = expiryMonthListener
            expiryYearListenerCache = expiryYearListener
            cardholderNameListenerCache = cardholderNameListener
        }
        // These calls run after this binding's own setters, on every pass and whatever the flags,
        // so each included binding's e() comes after the values were pushed into it above.
        actionsBinding.e()
        promoBinding.e()
        deliveryBinding.e()
        paymentBinding.e()
        summaryBinding.e()
    }

    /**
     * Reports pending work if any dirty bit is set, including bits 1, 2, 8, 19 and 20, or if any
     * of the five included bindings has pending bindings. It stops at the first that does.
     */
    override fun h(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (actionsBinding.hasPendingBindings()) {
            return true
        }
        if (promoBinding.hasPendingBindings()) {
            return true
        }
        if (deliveryBinding.hasPendingBindings()) {
            return true
        }
        if (paymentBinding.hasPendingBindings()) {
            return true
        }
        if (summaryBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Replaces the flags with 0x400000 rather than ORing it in, so pending single bits are
     * dropped. Every mask in d() contains 0x400000, so the next pass refreshes all values anyway.
     * Each included binding is reset the same way before p() is called.
     */
    override fun k() {
        synchronized(this) {
            dirtyFlags = 0x400000L
        }
        actionsBinding.k()
        promoBinding.k()
        deliveryBinding.k()
        paymentBinding.k()
        summaryBinding.k()
        p()
    }

    /**
     * Maps local field id n to bit 1 shl n and returns true, but only when fieldId is 0. Any other
     * fieldId, or an id above 20, returns false and flags nothing. Example: the expiry month error
     * LiveData is id 11, so its change ORs in 0x800, which d() tests with 0x600800.
     */
    override fun n(localFieldId: Int, fieldId: Int, obj: Any?): Boolean {
        when (localFieldId) {
            0 -> {
                // The cast checks only the type. A non-null value of another type throws
                // ClassCastException, while null passes.
                obj as androidx.lifecycle.LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                // Ids 1, 2, 19 and 20 carry PaymentFormBinding objects and id 8 carries a
                // TextInputBinding. Their bits, 0x2, 0x4, 0x80000, 0x100000 and 0x100, appear in
                // no mask of d(), which only clears them.
                obj as PaymentFormBinding?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 2L
                    }
                    return true
                }
                return false
            }
            2 -> {
                obj as PaymentFormBinding?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 4L
                    }
                    return true
                }
                return false
            }
            3 -> {
                obj as androidx.lifecycle.LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 8L
                    }
                    return true
                }
                return false
            }
            4 -> {
                obj as androidx.lifecycle.LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x10L
                    }
                    return true
                }
                return false
            }
            5 -> {
                obj as androidx.lifecycle.LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x20L
                    }
                    return true
                }
                return false
            }
            6 -> {
                obj as androidx.lifecycle.LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x40L
                    }
                    return true
                }
                return false
            }
            7 -> {
                obj as androidx.lifecycle.LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x80L
                    }
                    return true
                }
                return false
            }
            8 -> {
                obj as TextInputBinding?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x100L
                    }
                    return true
                }
                return false
            }
            9 -> {
                obj as androidx.lifecycle.LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x200L
                    }
                    return true
                }
                return false
            }
            10 -> {
                obj as androidx.lifecycle.LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x400L
                    }
                    return true
                }
                return false
            }
            11 -> {
                obj as androidx.lifecycle.LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x800L
                    }
                    return true
                }
                return false
            }
            12 -> {
                obj as androidx.lifecycle.LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1000L
                    }
                    return true
                }
                return false
            }
            13 -> {
                obj as androidx.lifecycle.LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x2000L
                    }
                    return true
                }
                return false
            }
            14 -> {
                obj as androidx.lifecycle.LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x4000L
                    }
                    return true
                }
                return false
            }
            15 -> {
                obj as androidx.lifecycle.LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x8000L
                    }
                    return true
                }
                return false
            }
            16 -> {
                obj as androidx.lifecycle.LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x10000L
                    }
                    return true
                }
                return false
            }
            17 -> {
                obj as androidx.lifecycle.LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x20000L
                    }
                    return true
                }
                return false
            }
            18 -> {
                obj as androidx.lifecycle.LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x40000L
                    }
                    return true
                }
                return false
            }
            19 -> {
                obj as PaymentFormBinding?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x80000L
                    }
                    return true
                }
                return false
            }
            20 -> {
                obj as PaymentFormBinding?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x100000L
                    }
                    return true
                }
                return false
            }
            else -> return false
        }
    }

    /**
     * Passes the same owner, null included, to super and then to all five included bindings, in
     * that order.
     */
    override fun t(owner: LifecycleOwner?) {
        super.t(owner)
        actionsBinding.t(owner)
        promoBinding.t(owner)
        deliveryBinding.t(owner)
        paymentBinding.t(owner)
        summaryBinding.t(owner)
    }

    /**
     * Stores the view model before setting 0x200000, so the next d() reads from the new model.
     * That bit matches every value mask in d() but not the setup block gated by 0x400000 alone.
     */
    override fun setViewModel(viewModel: PaymentCardViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x200000L
        }
        c(55)
        p()
    }

    companion object {
        /**
         * The layout include table, with one slot per mapped view, 13 in all.
         */
        @JvmField
        val INCLUDES = androidx.databinding.ViewDataBinding.IncludedLayouts(13)

        /**
         * Maps the two barrier view ids to slots 11 and 12, where the primary constructor casts
         * them to Barrier.
         */
        @JvmField
        val VIEW_INDEXES: SparseIntArray

        // Included input box layouts and the indexes of the views bound by id.
        init {
            // Slots 6 to 9 take the shared input box layout and slot 10 the cvv variant. This is
            // why the constructor casts slot 10 to TextInputBinding and the others to
            // PaymentFormBinding. The three arrays must keep the same length and order.
            val layoutNames = arrayOf(
                "include_checkout_input_box", "include_checkout_input_box", "include_checkout_input_box",
                "include_checkout_input_box", "include_checkout_input_box_cvv"
            )
            val includeIndexes = intArrayOf(6, 7, 8, 9, 10)
            val layoutIds = IntArray(5)
            val inputBoxLayout = LayoutIds.include_checkout_input_box
            layoutIds[0] = inputBoxLayout
            layoutIds[1] = inputBoxLayout
            layoutIds[2] = inputBoxLayout
            layoutIds[3] = inputBoxLayout
            layoutIds[4] = LayoutIds.include_checkout_input_box_cvv
            // All five includes are registered under parent slot 0, the root layout.
            INCLUDES.a(0, includeIndexes, layoutIds, layoutNames)
            VIEW_INDEXES = SparseIntArray()
            VIEW_INDEXES.put(ResourceIds.barrier1, 11)
            VIEW_INDEXES.put(ResourceIds.barrier2, 12)
        }
    }
}
