/*
 * Concrete data binding for payment options inside a closeable info box. The constructor maps the
 * layout's views into an array by index, passes them to CloseableInfoBoxBinding, and marks
 * everything dirty. onFieldChange sets one bit per observed LiveData field in mDirtyFlags.
 * executeBindings takes and clears those bits under a lock and changes the visibility of three
 * layouts and the info box only where the bits call for it. invalidateAll sets the full-rebind bit
 * and asks for a rebind, and hasPendingBindings reports whether any bit remains.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.adapters.BindingAdapters;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

import uk.co.ralvavio.nbrownapp.ui.CloseableInfoBoxView;

public class PaymentOptionsBinding extends CloseableInfoBoxBinding {
    /**
     * Assigns views found by id to fixed indices 5 to 11 of the array that mapBindings returns,
     * and the private constructor reads those indices; for example, tv_full_amount lands at index
     * 7 and is passed as an AppCompatTextView.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Pending work as a bit set: 1, 2 and 4 stand for observed fields 0, 1 and 2, and 16 for a
     * full rebind. Every read and write is done inside synchronized(this).
     */
    public long mDirtyFlags;

    static {
        viewsWithIds.put(ResourceIds.tv_select_how_much, 5);
        viewsWithIds.put(ResourceIds.cl_payment_options, 6);
        viewsWithIds.put(ResourceIds.tv_full_amount, 7);
        viewsWithIds.put(ResourceIds.tv_full, 8);
        viewsWithIds.put(ResourceIds.tv_minimum_amount, 9);
        viewsWithIds.put(ResourceIds.tv_minimum, 10);
        viewsWithIds.put(ResourceIds.tv_other_amount, 11);
    }

    public PaymentOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View _root) {
        // 12 is the size of the view array and matches indices 0 to 11 used below.
        this(bindingComponent, _root, mapBindings(bindingComponent, _root, 12, null, viewsWithIds));
    }

    private PaymentOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View _root, Object[] _bindings) {
        // 3 is the count of locally observed fields, matching the local field ids 0 to 2 handled
        // in onFieldChange.
        super(bindingComponent, _root, 3, (ConstraintLayout) _bindings[1], (ConstraintLayout) _bindings[2], (ConstraintLayout) _bindings[3], (ConstraintLayout) _bindings[6], (CloseableInfoBoxView) _bindings[4], (AppCompatTextView) _bindings[8], (AppCompatTextView) _bindings[7], (AppCompatTextView) _bindings[10], (AppCompatTextView) _bindings[9], (AppCompatTextView) _bindings[11], (AppCompatTextView) _bindings[5]);
        // -1 sets every bit, so the binding reports pending work until invalidateAll below
        // replaces it with 16.
        this.mDirtyFlags = -1;
        // Clearing the tags leaves these views without a tag once the mapping is done.
        this.layoutPrimary.setTag((Object) null);
        this.layoutSecondary.setTag((Object) null);
        this.layoutTertiary.setTag((Object) null);
        this.infoBox.setTag((Object) null);
        ((ConstraintLayout) _bindings[0]).setTag((Object) null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared inside the lock, so a change that arrives while views
        // are being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags;
        boolean primaryButtonVisible;
        boolean secondaryButtonVisible;
        boolean infoBoxVisible;
        boolean isEligibleForFullPayment;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bits 1, 2 and 4 mark changed observables, 16 a full rebind;
        // 32 and 64 record which branch the info box condition still needs.
        if ((31 & dirtyFlags) != 0) {
            // 25 is 16, 8 and 1 combined, so field 0 or a full rebind recomputes the tertiary
            // value; 26 (16, 8, 2) does the same for field 1 and 30 (16, 8, 4, 2) for field 2.
            // After invalidateAll only 16 is set, so every branch runs.
            if ((dirtyFlags & 25) != 0) {
                updateLiveDataRegistration(0, null);
                isEligibleForFullPayment = safeUnbox((Boolean) null);
            } else {
                isEligibleForFullPayment = false;
            }
            if ((dirtyFlags & 26) != 0) {
                updateLiveDataRegistration(1, null);
                secondaryButtonVisible = safeUnbox((Boolean) null);
            } else {
                secondaryButtonVisible = false;
            }
            if ((dirtyFlags & 30) != 0) {
                updateLiveDataRegistration(2, null);
                primaryButtonVisible = safeUnbox((Boolean) null);
                if ((dirtyFlags & 30) != 0) {
                    if (primaryButtonVisible) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
            } else {
                primaryButtonVisible = false;
            }
        } else {
            isEligibleForFullPayment = false;
            secondaryButtonVisible = false;
            primaryButtonVisible = false;
        }
        // With flags 4 alone, the secondary value is skipped above, primary sets bit 32 when it is
        // false, and the secondary value is then fetched here, so the info box condition can use
        // it.
        if ((32 & dirtyFlags) != 0) {
            updateLiveDataRegistration(1, null);
            secondaryButtonVisible = safeUnbox((Boolean) null);
        }
        if ((dirtyFlags & 30) != 0) {
            // The info box shows when either the primary or the secondary layout does.
            infoBoxVisible = primaryButtonVisible || secondaryButtonVisible;
        } else {
            infoBoxVisible = false;
        }
        // 28 is 16, 8 and 4 combined, so the primary layout's visibility is touched only when
        // field 2 or a full rebind marked it.
        if ((28 & dirtyFlags) != 0) {
            BindingAdapters.setVisible(this.layoutPrimary, primaryButtonVisible);
        }
        if ((dirtyFlags & 26) != 0) {
            BindingAdapters.setVisible(this.layoutSecondary, secondaryButtonVisible);
        }
        if ((dirtyFlags & 25) != 0) {
            BindingAdapters.setVisible(this.layoutTertiary, isEligibleForFullPayment);
        }
        if ((dirtyFlags & 30) != 0) {
            BindingAdapters.setVisible(this.infoBox, infoBoxVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which drops the per-field bits because a full rebind
            // covers them.
            this.mDirtyFlags = 16;
        }
        // Asks the base class to schedule a rebind; the flags set just above tell that pass to
        // update every view.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                androidx.lifecycle.LiveData observable = (androidx.lifecycle.LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            }
            androidx.lifecycle.LiveData observable = (androidx.lifecycle.LiveData) object;
            if (fieldId != 0) {
                return false;
            } else {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            }
        }
        androidx.lifecycle.LiveData observable = (androidx.lifecycle.LiveData) object;
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
