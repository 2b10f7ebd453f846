/*
 * Binds a labelled text-input form field from plain values instead of LiveData, so every update
 * starts in a setter. Each setter stores its value, sets one dirty bit, announces the change under
 * its variable id and schedules a rebind. The bits are 1 visible, 2 autofill hints, 4 description,
 * 8 title, 16 min amount, 32 ime options, 64 input type, 256 listener, 512 enabled and 1024 hint.
 * executeBindings ANDs those bits with per-view masks that all include 0x800, the bit set by
 * invalidateAll. Text typed by the user comes back through textWatcher into setDescription, which
 * makes the input's text a two-way binding.
 */
package com.raltevo.android.vhbuildertools.binding

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.raltevo.android.vhbuildertools.bindingadapters.TextChangeListener
import com.raltevo.android.vhbuildertools.bindingadapters.TextViewBinder
import com.raltevo.android.vhbuildertools.listener.CheckoutViewModel
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.raltevo.android.vhbuildertools.adapters.BindingAdapters
import com.raltevo.android.vhbuildertools.utils.ActivityUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The null viewsWithIds means all five slots come from binding tags, and the 0 passed to the base
 * means no LiveData is observed.
 */
class TextFieldBinding private constructor(e: DataBindingComponent?, view: View, os: Array<Any?>) :
    FormFieldsBinding(e, view, 0, os[4] as TextInputEditText, os[3] as TextInputLayout, os[2] as AppCompatTextView, os[1] as AppCompatTextView) {
    // Writes edits made in the text field back into the description
    val textWatcher: InverseBindingListener = object : InverseBindingListener {
        // Calls setDescription, which sets bit 4 and rebinds the input with the text it already
        // holds.
        override fun onChange() {
            setDescription(input.text.toString())
        }
    }
    /**
     * Pending-change bits, guarded by synchronized(this) in every setter and in executeBindings.
     */
    var dirtyFlags: Long

    // The listener bound under id 38; the text watcher passes each change on to it.
    private var textChangeListener: TextChangeListener? = null

    /**
     * Five slots, one for each view cast in the private constructor.
     */
    constructor(e: DataBindingComponent?, view: View) : this(e, view, androidx.databinding.ViewDataBinding.mapBindings(e, view, 5, null, null))

    /**
     * Bit 16 later feeds the value to ActivityUtils.setAmount on the input.
     */
    override fun setMinAmount(minAmount: Int?) {
        this.minAmount = minAmount
        synchronized(this) {
            dirtyFlags = dirtyFlags or 16L
        }
        notifyPropertyChanged(19)
        requestRebind()
    }

    override fun setTitle(title: String?) {
        this.title = title
        synchronized(this) {
            dirtyFlags = dirtyFlags or 8L
        }
        notifyPropertyChanged(24)
        requestRebind()
    }

    override fun setDescription(description: String?) {
        this.description = description
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        notifyPropertyChanged(25)
        requestRebind()
    }

    override fun setEnabled(enabled: Boolean?) {
        this.enabled = enabled
        synchronized(this) {
            dirtyFlags = dirtyFlags or 512L
        }
        notifyPropertyChanged(34)
        requestRebind()
    }

    /**
     * The listener is kept privately and applied only when bit 256 or a full rebind reaches the
     * text-watcher block.
     */
    override fun bindState(listener: TextChangeListener?) {
        this.textChangeListener = listener
        synchronized(this) {
            dirtyFlags = dirtyFlags or 256L
        }
        notifyPropertyChanged(38)
        requestRebind()
    }

    /**
     * Sets visible to true under bit 1, which the input's visibility binding reads.
     */
    override fun clearError() {
        visible = true
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(54)
        requestRebind()
    }

    /**
     * The local mVisible holds the copied dirty bits, not a visibility value; they are cleared
     * under the lock before any view is touched.
     */
    public override fun executeBindings() {
        val mVisible: Long
        synchronized(this) {
            mVisible = this.dirtyFlags
            this.dirtyFlags = (0).toLong()
        }
        val visible = this.visible
        val autofillHints = this.autofillHints
        val description = this.description
        val title = this.title
        val minAmount = this.minAmount
        val imeOptions = this.imeOptions
        val inputType = this.inputType
        val enabled = this.enabled
        val hint = this.hint
        // 0x800 is the full-rebind bit set by invalidateAll
        val j1: Long = 0x801L and mVisible
        val j: Long = 0x802L and mVisible
        val j2: Long = 0x804L and mVisible
        val j3: Long = 0x808L and mVisible
        val j4: Long = 0x810L and mVisible
        val j5: Long = 0x820L and mVisible
        val j6: Long = 0x840L and mVisible
        val j7: Long = 0x880L and mVisible
        val j8: Long = 0x900L and mVisible
        val j9: Long = 0xa00L and mVisible
        var unbox = false
        // A null enabled unboxes to false, which hides helperView.
        if (j9 != 0L) {
            unbox = ViewDataBinding.safeUnbox(enabled)
        }
        val j10: Long = mVisible and 0xc00L
        if (j7 != 0L) {
            this.input.hint = null
        }
        if (j2 != 0L) {
            // TextViewBindingAdapter.setText leaves the text alone when the content is equal, so a
            // description written back by textWatcher does not start the edit loop again.
            TextViewBindingAdapter.setText(this.input, description)
        }
        if (j != 0L) {
            // Null hints leave the input's current autofill hints in place.
            if (autofillHints != null) {
                this.input.setAutofillHints(autofillHints)
            }
        }
        if (j5 != 0L) {
            // A null value falls back to 5 for the input.
            this.input.imeOptions = imeOptions ?: 5
        }
        if (j6 != 0L) {
            // A null value falls back to 1 for the input.
            this.input.inputType = inputType ?: 1
        }
        if (j4 != 0L) {
            ActivityUtils.setAmount(this.input, minAmount)
        }
        if (j1 != 0L) {
            ActivityUtils.setVisible(this.input, visible)
        }
        if (j8 != 0L) {
            // Both the bound listener and textWatcher are handed to TextViewBinder in the same
            // call.
            TextViewBinder.bindTextWatcher(this.input, textChangeListener as CheckoutViewModel?, textWatcher)
        }
        if (j10 != 0L) {
            // The hint goes to inputLayout, not to the edit text inside it.
            ActivityUtils.setHintText(this.inputLayout, hint)
        }
        if (j9 != 0L) {
            BindingAdapters.setVisible(this.helperView, unbox)
        }
        if (j3 != 0L) {
            TextViewBindingAdapter.setText(this.labelView, title)
        }
    }

    /**
     * True while any setter or invalidateAll has left a bit that executeBindings has not yet
     * cleared.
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
        synchronized(this) {
            // 2048 is 0x800, which appears in every mask, so every view is updated.
            dirtyFlags = 2048L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        // No LiveData is registered, so nothing is routed here; returning false requests no
        // rebind.
        return false
    }

    /**
     * Unknown ids return false, and each known id returns true once its setter has run.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // The ids are the ones each setter reports its change under.
        when (variableId) {
            3 -> setAutofillHints(variable as String?)
            10 -> setHint(variable as String?)
            15 -> setImeOptions()
            18 -> setInputType(variable as Int?)
            19 -> setMinAmount(variable as Int?)
            24 -> setTitle(variable as String?)
            25 -> setDescription(variable as String?)
            34 -> setEnabled(variable as Boolean?)
            38 -> bindState(variable as TextChangeListener?)
            54 -> clearError()
            else -> return false
        }
        return true
    }

    // This layout binds no amount limit, maximum or currency, so those values are only kept.
    override fun setAmountLimit(amount: Int?) {
        amountLimit = amount
    }

    override fun setCurrency(currency: String?) {
        this.currency = currency
    }

    override fun setMaxAmount(maxAmount: Int?) {
        this.maxAmount = maxAmount
    }

    /**
     * Forces a full pass through invalidateAll.
     */
    override fun refresh() {
        invalidateAll()
    }

    override fun setAutofillHints(autofillHints: String?) {
        this.autofillHints = autofillHints
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        notifyPropertyChanged(3)
        requestRebind()
    }

    /**
     * Bit 1024 is matched only by the 0xc00 mask that sets inputLayout's hint.
     */
    override fun setHint(hint: String?) {
        this.hint = hint
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1024L
        }
        notifyPropertyChanged(10)
        requestRebind()
    }

    override fun setImeOptions() {
        imeOptions = 6
        synchronized(this) {
            dirtyFlags = dirtyFlags or 32L
        }
        notifyPropertyChanged(15)
        requestRebind()
    }

    override fun setInputType(integer: Int?) {
        inputType = 2
        synchronized(this) {
            dirtyFlags = dirtyFlags or 64L
        }
        notifyPropertyChanged(18)
        requestRebind()
    }

    init {
        // Every bit is set until invalidateAll below replaces them with 2048.
        dirtyFlags = -1
        // Clears the tags mapBindings used to locate the views, the root in slot 0 included.
        this.input.tag = null as Any?
        (os[0] as ConstraintLayout).setTag(null as Any?)
        this.inputLayout.tag = null as Any?
        this.helperView.tag = null as Any?
        this.labelView.tag = null as Any?
        this.setRootTag(view)
        // Schedules the first full pass, so every view gets its initial value.
        invalidateAll()
    }
}
