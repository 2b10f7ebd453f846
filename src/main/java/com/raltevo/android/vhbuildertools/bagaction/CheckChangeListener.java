/*
 * Checked-change handler shared by two owners and chosen by listenerType. Type 0 forwards the new
 * state to a DeliveryPdpFragment. Any other type treats the owner as a Chip: it first updates the
 * chip's CheckableGroup, then calls the chip's own listener, so that listener already sees the
 * group's new state.
 */
package com.raltevo.android.vhbuildertools.bagaction;

import android.widget.CompoundButton;

import com.raltevo.android.vhbuildertools.checkable.CheckableGroup;
import com.raltevo.android.vhbuildertools.checkable.CheckableListener;
import com.raltevo.android.vhbuildertools.checkable.GroupCheckableListener;
import com.google.android.material.chip.Chip;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int listenerType;
    public final Object owner;

    public CheckChangeListener(Object obj, int listenerType) {
        this.listenerType = listenerType;
        this.owner = obj;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Object owner = this.owner;
        switch (this.listenerType) {
            case 0: {
                int stable = DeliveryPdpFragment.$stable;
                ((DeliveryPdpFragment) owner).handleCheckedChange(isChecked);
                break;
            }
            default: {
                // The owner must be a Chip for every type other than 0, or the cast throws
                // ClassCastException.
                Chip chip = (Chip) owner;
                CheckableListener internalListener = chip.onCheckedChangeListenerInternal;
                if (internalListener != null) {
                    // The internal listener is assumed to be a GroupCheckableListener. Unchecking
                    // passes the group's selectionRequired flag so the group can refuse to leave
                    // nothing checked.
                    CheckableGroup group = ((GroupCheckableListener) internalListener).group;
                    // Notify the group only when its checked state actually changed
                    if (isChecked ? group.checkInternal(chip) : group.uncheckInternal(chip, group.selectionRequired)) {
                        group.onCheckedStateChanged();
                    }
                }
                // The user listener runs after the group update and is called whether or not the
                // group's state changed.
                CompoundButton.OnCheckedChangeListener listener = chip.onCheckedChangeListener;
                if (listener != null) {
                    listener.onCheckedChanged(compoundButton, isChecked);
                }
                break;
            }
        }
    }
}
