/*
 * Keeps the main screen's loading, error and retry views in step with a MainViewModel. Setting the
 * state, or a change in any of its four LiveData, sets bits in dirtyFlags, and the rebind that
 * requestRebind schedules runs executeBindings. executeBindings takes and clears those bits under
 * the lock and updates only the views whose masks match. Bit 1 is searchText, 2 canRetry, 4
 * showError, 8 isLoading, 16 the state itself and 32 a full rebind, so each view's mask is its
 * LiveData bit plus 0x30. LiveData changes come back through onFieldChange under the registration
 * slot used in executeBindings, 0 to 3, which matches the four local fields passed to the base
 * constructor.
 */
package com.raltevo.android.vhbuildertools.binding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import com.raltevo.android.vhbuildertools.resources3.ResourceIds
import com.raltevo.android.vhbuildertools.main.MainViewModel
import com.raltevo.android.vhbuildertools.adapters.BindingAdapters
import androidx.lifecycle.MutableLiveData
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import uk.co.ralvavio.nbrownapp.ui.LoadingView

/**
 * The slots come from mapBindings: slots 5 to 9 are found by id through viewsWithIds, and slot 5
 * may be null, in which case no ErrorViewBinding is made.
 */
class MainLayoutBinding2 private constructor(e: DataBindingComponent?, view: View, os: Array<Any?>) :
    MainLayoutBinding(
        e, view, 4, os[0] as CoordinatorLayout,
        if (os[5] != null) ErrorViewBinding.bind(os[5] as View) else null,
        os[2] as AppCompatImageView,
        os[7] as FragmentContainerView,
        os[8] as BottomNavigationView,
        os[9] as AppCompatImageView,
        os[6] as Toolbar,
        os[3] as LoadingView) {
    /**
     * Pending-change bits; setters OR bits in and executeBindings clears them, each time inside
     * synchronized(this).
     */
    var dirtyFlags: Long
    /**
     * The container at slot 4, kept here because executeBindings drives its visibility from
     * showError.
     */
    val rootLayout: ConstraintLayout

    /**
     * mapBindings fills a 10-entry array with the layout's views, which the private constructor
     * then casts slot by slot.
     */
    constructor(e: DataBindingComponent?, view: View) : this(e, view, ViewDataBinding.mapBindings(e, view, 10, null, viewsWithIds))

    /**
     * Bit 16 is in every mask, so a new state re-reads all four LiveData and moves each observer
     * onto the new state's LiveData.
     */
    override fun setState(state: MainViewModel?) {
        this.state = state
        synchronized(this) {
            dirtyFlags = dirtyFlags or 16
        }
        notifyPropertyChanged(55)
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // 55 is the state variable, the id setState reports its change under.
        if (variableId == 55) {
            setState(variable as MainViewModel?)
            return true
        }
        return false
    }

    /**
     * Copies the bits and clears them under the lock, so a change that arrives while views are
     * being set marks bits for the next pass instead of being lost.
     */
    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = (0).toLong()
        }
        val state = this.state
        var loadingText: String? = null
        var canRetry = false
        var showError = false
        var isLoading = false
        // 0x3f covers every bit this binding uses.
        if ((dirtyFlags and 0x3fL) != 0L) {
            if ((dirtyFlags and 0x31L) != 0L) {
                val loadingTextLive = state?.searchText
                // Points observer slot 0 at the current searchText; with a null state it receives
                // null and stops observing.
                updateLiveDataRegistration(0, loadingTextLive)
                loadingText = loadingTextLive?.value
            }
            if ((dirtyFlags and 0x32L) != 0L) {
                val canRetryLive = state?.canRetry
                updateLiveDataRegistration(1, canRetryLive)
                // safeUnbox turns a null Boolean into false, so with no state or no value the view
                // is hidden.
                canRetry = ViewDataBinding.safeUnbox(canRetryLive?.value)
            }
            if ((dirtyFlags and 0x34L) != 0L) {
                val showErrorLive = state?.showError
                updateLiveDataRegistration(2, showErrorLive)
                showError = ViewDataBinding.safeUnbox(showErrorLive?.value)
            }
            if ((dirtyFlags and 0x38L) != 0L) {
                val isLoadingLive = state?.isLoading
                updateLiveDataRegistration(3, isLoadingLive)
                isLoading = ViewDataBinding.safeUnbox(isLoadingLive?.value)
            }
        }
        // Example: a new isLoading value sets bit 8, and 8 & 0x38 is non-zero while 8 & 0x32 is
        // zero, so only loadingView's visibility changes.
        if ((dirtyFlags and 0x32L) != 0L) {
            BindingAdapters.setVisible(this.imageView, canRetry)
        }
        if ((dirtyFlags and 0x34L) != 0L) {
            BindingAdapters.setVisible(this.rootLayout, showError)
        }
        if ((dirtyFlags and 0x38L) != 0L) {
            BindingAdapters.setVisible(this.loadingView, isLoading)
        }
        // The text goes into the tv_progress child of loadingView, which is looked up again on
        // each pass.
        if ((dirtyFlags and 0x31L) != 0L) {
            (this.loadingView.findViewById<View>(ResourceIds.tv_progress) as AppCompatTextView).text = loadingText
        }
    }

    /**
     * True while any bit is set, whether from a setter, a LiveData change or invalidateAll.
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
        // Bit 32 on its own is enough, because every mask contains it.
        synchronized(this) { dirtyFlags = 32L }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        // localFieldId is the slot given to updateLiveDataRegistration; any unknown slot returns
        // false and causes no rebind.
        when (localFieldId) {
            0 -> return onChangeStateLoadingText(obj as MutableLiveData<*>?, fieldId)
            1 -> return onChangeStateCanRetry(obj as MutableLiveData<*>?, fieldId)
            2 -> return onChangeStateShowError(obj as MutableLiveData<*>?, fieldId)
            3 -> return onChangeStateIsLoading(obj as MutableLiveData<*>?, fieldId)
        }
        return false
    }

    private fun onChangeStateLoadingText(value: MutableLiveData<*>?, fieldId: Int): Boolean {
        // fieldId 0 is the whole-value change a LiveData observer reports; other ids return false
        // and leave the bits alone.
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 1L }
            return true
        }
        return false
    }

    private fun onChangeStateCanRetry(value: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 2L }
            return true
        }
        return false
    }

    private fun onChangeStateShowError(value: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 4L }
            return true
        }
        return false
    }

    private fun onChangeStateIsLoading(value: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 8L }
            return true
        }
        return false
    }

    companion object {
        @JvmField
        val viewsWithIds: SparseIntArray

        /**
         * Views without binding tags are found by id and placed in slots 5 to 9.
         */
        init {
            val sparseIntArray = SparseIntArray()
            viewsWithIds = sparseIntArray
            sparseIntArray.put(ResourceIds.layout_error_view, 5)
            viewsWithIds.put(ResourceIds.toolbar, 6)
            viewsWithIds.put(ResourceIds.main_fragment_container, 7)
            viewsWithIds.put(ResourceIds.nav_view, 8)
            viewsWithIds.put(ResourceIds.no_internet_image, 9)
        }
    }

    init {
        // Every bit is set until invalidateAll below replaces them with the full-rebind bit.
        dirtyFlags = -1
        // Clears the tags that mapBindings used to locate the bound views.
        this.coordinatorLayout.tag = null as Any?
        this.imageView.tag = null as Any?
        (os[1] as ConstraintLayout).setTag(null as Any?)
        // Slot 1 only has its tag cleared, while slot 4 is kept as rootLayout for the showError
        // binding.
        this.rootLayout = os[4] as ConstraintLayout
        this.rootLayout.tag = null as Any?
        this.loadingView.tag = null as Any?
        this.setRootTag(view)
        // Schedules the first full pass, so every view gets its initial value.
        invalidateAll()
    }
}
