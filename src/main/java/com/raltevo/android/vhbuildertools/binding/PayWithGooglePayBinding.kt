/*
 * Binds a pay-with-Google-Pay product action layout to four inputs (title, count, selected,
 * visible) and an included toggle share panel. Each setter stores its value, ORs a bit into
 * dirtyFlags under a lock and requests a rebind. executeBindings later snapshots and clears those
 * bits and pushes only the affected values into the views. View lookup is fixed by the companion
 * tables, which map the layout into eight slots before the init block reads them.
 */
package com.raltevo.android.vhbuildertools.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import com.raltevo.android.vhbuildertools.resources3.ResourceIds
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.raltevo.android.vhbuildertools.adapters.BindingAdapters

open class PayWithGooglePayBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ProductActionsBinding(
    bindingComponent,
    view,
    1,
    bindings[1] as AppCompatButton?,
    bindings[3] as AppCompatButton?,
    bindings[4] as ToggleBinding?,
    bindings[5] as LinearLayout?,
    bindings[6] as TextView?,
    bindings[7] as TextView?
) {
    /**
     * One bit per input: 1 share panel, 2 title, 4 count, 8 selected, 0x20 visible, 0x40 all.
     * Starts at -1 so every bit counts as dirty until invalidateAll() runs.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    /**
     * Root layout, taken from slot 0; the cast in init fails if the root is absent.
     */
    @JvmField
    val mboundView0: ConstraintLayout

    /**
     * Slot 2, the container that receives the included share-panel layout.
     */
    @JvmField
    val mboundView2: LinearLayoutCompat

    /**
     * Maps the inflated view tree into eight slots that are used by both this class and the
     * superclass.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) :
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, INCLUDES, VIEW_IDS))

    /**
     * The super constructor has already read slots 1 and 3–7, so cancelButton, saveButton and
     * sharePanel are usable here.
     */
    init {
        cancelButton.setTag(null)
        saveButton.setTag(null)
        val includedBinding: ViewDataBinding? = sharePanel
        if (includedBinding != null) {
            // Registering the included binding lets its changes reach onFieldChange as local field
            // 0.
            setContainedBinding(includedBinding)
        }
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.setTag(null)
        mboundView2 = bindings[2] as LinearLayoutCompat
        mboundView2.setTag(null)
        setRootTag(view)
        // Marks everything dirty and schedules the first full bind.
        invalidateAll()
    }

    final override fun executeBindings() {
        // Flags are read and cleared under the lock, so a setter that runs during this pass
        // re-marks its bit for the next pass instead of being lost.
        var dirty = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        val title = this.title
        val count = this.count
        val selected = this.selected
        val visible = this.visible
        var color = 0
        // Each mask pairs an input bit with 0x40, so invalidateAll's value of 64 satisfies every
        // check below.
        if ((dirty and 0x44L) != 0L) {
            // A null count unboxes to 0, which paints a transparent background.
            color = ViewDataBinding.safeUnbox(count)
        }
        var enabled = false
        if ((dirty and 0x48L) != 0L) {
            enabled = ViewDataBinding.safeUnbox(selected)
        }
        val dimmed = if ((dirty and 0x50L) == 0L) false else ViewDataBinding.safeUnbox(null as Boolean?)
        if ((dirty and 0x50L) != 0L) {
            dirty = dirty or (if (dimmed) 256L else 128L)
        }
        val alpha = if ((dirty and 0x50L) == 0L) 0.0f else (if (dimmed) 0.5f else 1.0f)
        // After setSelected alone, dirty is 0x08, so only the 0x48 blocks run and visibility is
        // left untouched.
        val shown = if ((dirty and 0x60L) == 0L) false else ViewDataBinding.safeUnbox(visible)
        // The cancel button and the slot 2 container always receive opposite visibility values.
        val hidden = !shown
        if ((dirty and 0x50L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            cancelButton.setAlpha(alpha)
            mboundView2.setAlpha(alpha)
        }
        if ((dirty and 0x48L) != 0L) {
            cancelButton.setEnabled(enabled)
            saveButton.setEnabled(enabled)
            sharePanel.setValue(selected)
        }
        if ((dirty and 0x42L) != 0L) {
            TextViewBindingAdapter.setText(cancelButton, title)
        }
        if ((dirty and 0x60L) != 0L) {
            BindingAdapters.setVisible(cancelButton, hidden)
            BindingAdapters.setVisible(mboundView2, shown)
        }
        if ((dirty and 0x44L) != 0L) {
            mboundView0.setBackgroundColor(color)
        }
        // Runs on every pass so the included panel applies its own pending changes, even when bit
        // 1 is the only one set.
        ViewDataBinding.executeBindingsOn(sharePanel)
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        // Pending work inside the included panel also counts.
        return sharePanel.hasPendingBindings()
    }

    final override fun invalidateAll() {
        // 0x40 marks every binding as dirty
        synchronized(this) {
            dirtyFlags = 64L
        }
        sharePanel.invalidateAll()
        requestRebind()
    }

    /**
     * The 1 passed to the superclass is the single observed local field; index 0 is sharePanel.
     */
    final override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeSharePanel(obj as ToggleBinding?, fieldId)
            else -> false
        }
    }

    final override fun setLifecycleOwner(owner: LifecycleOwner?) {
        super.setLifecycleOwner(owner)
        // The included binding needs the same owner for its own lifecycle-aware observation.
        sharePanel.setLifecycleOwner(owner)
    }

    final override fun setVisible(visible: Boolean?) {
        this.visible = visible
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
        }
        // The ids passed here match those that setVariable dispatches on.
        notifyPropertyChanged(33)
        requestRebind()
    }

    final override fun setCount(count: Int?) {
        this.count = count
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        notifyPropertyChanged(39)
        requestRebind()
    }

    final override fun setSelected(selected: Boolean?) {
        this.selected = selected
        synchronized(this) {
            dirtyFlags = dirtyFlags or 8L
        }
        notifyPropertyChanged(40)
        requestRebind()
    }

    final override fun setTitle(title: String?) {
        this.title = title
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        notifyPropertyChanged(42)
        requestRebind()
    }

    /**
     * Returns false for any id that this layout does not declare.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (33 == variableId) {
            setVisible(variable as Boolean?)
        } else if (39 == variableId) {
            setCount(variable as Int?)
        } else if (40 == variableId) {
            setSelected(variable as Boolean?)
        } else if (42 == variableId) {
            setTitle(variable as String?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    private fun onChangeSharePanel(binding: ToggleBinding?, fieldId: Int): Boolean {
        // Only fieldId 0, a whole-object change, marks bit 1. Other property changes on the panel
        // are ignored here.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        return true
    }

    companion object {
        /**
         * The size of 8 matches the slot count passed to mapBindings.
         */
        private val INCLUDES: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(8)

        @JvmField
        val VIEW_IDS: SparseIntArray

        init {
            // The include inside slot 2 is bound into slot 4, which the superclass casts to
            // ToggleBinding.
            INCLUDES.setIncludes(2, arrayOf("pay_with_google_pay_plain_button"), intArrayOf(4), intArrayOf(LayoutIds.pay_with_google_pay_plain_button))
            VIEW_IDS = SparseIntArray()
            // Views without binding expressions are found by resource id and placed in slots 5–7.
            VIEW_IDS.put(ResourceIds.linearLayout, 5)
            VIEW_IDS.put(ResourceIds.tv_balance_after_payment, 6)
            VIEW_IDS.put(ResourceIds.tv_balance_after_payment_amount, 7)
        }
    }
}
