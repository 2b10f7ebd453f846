/*
 * Binds an address form to view-model state. The form is a root layout holding nine included input
 * boxes, a spinner and a title text. Four AddressFieldStates objects drive it: errorStates sets
 * each box's visibility and optional flag, hintStates supplies its value, titleStates its title
 * and suffixStates three placeholders; two Boolean flags set the length limits and the visibility
 * of the whole form. Setters and LiveData callbacks (through onFieldChange) only set bits in
 * dirtyFlags and request a rebind. executeBindings then re-reads and reapplies only the groups
 * whose masks hit those bits. Edits typed into a box flow back through its inverse listener into
 * the matching hintStates LiveData.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LifecycleOwner;

import com.raltevo.android.vhbuildertools.addressfield.AddressFieldStates;
import com.raltevo.android.vhbuildertools.adapters.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.StringResources;

public class AddressFormBindingImpl extends AddressFormBindingBase {
    /**
     * Sized for the twelve slots that mapBindings fills. Going by the casts in the private
     * constructor, slot 0 is the root LinearLayoutCompat, slot 1 the title text view, slot 2 the
     * spinner, and slots 3 to 11 the nine included input-box bindings.
     */
    public static final IncludedLayouts INCLUDES = new IncludedLayouts(12);
    /**
     * The nine ...ListenerRef fields record which inverse listener is currently attached to each
     * child binding. They start null, so the first full rebind has nothing to detach.
     * executeBindings passes them as the old listener to setBindingInverseListener and only
     * afterwards copies the final listeners into them, so a later pass detaches exactly what was
     * attached.
     */
    public ValueChangedListener regionListenerRef;
    public ValueChangedListener flatNumberListenerRef;
    public ValueChangedListener houseNameListenerRef;
    public ValueChangedListener streetAddressListenerRef;
    public ValueChangedListener postalAddressListenerRef;
    public ValueChangedListener addressLine2ListenerRef;
    public ValueChangedListener addressLine3ListenerRef;
    public ValueChangedListener postalCodeListenerRef;
    public ValueChangedListener localityListenerRef;
    public final ValueChangedListener regionListener;
    public final ValueChangedListener flatNumberListener;
    public final ValueChangedListener houseNameListener;
    public final ValueChangedListener streetAddressListener;
    public final ValueChangedListener postalAddressListener;
    public final ValueChangedListener addressLine2Listener;
    public final ValueChangedListener addressLine3Listener;
    public final ValueChangedListener postalCodeListener;
    public final ValueChangedListener localityListener;
    /**
     * dirtyFlags holds one bit per reason to rebind. Bits 0 to 39 are the local field ids
     * registered with the base class (bit n for id n). Bits 40, 41, 44, 45, 46 and 49 are set by
     * the setters, and bit 55 is the full-rebind bit that invalidateAll sets. It is read and reset
     * only while holding the instance lock.
     */
    public long dirtyFlags;
    /**
     * dirtyFlags2 is reset together with dirtyFlags in executeBindings and invalidateAll, and
     * hasPendingBindings treats any nonzero value as pending work.
     */
    public long dirtyFlags2;
    /**
     * Slot 0 of the mapped views. Its visibility follows billingRequired, so while that value is
     * null or false the whole form, including all nine boxes and the spinner, is hidden.
     */
    public final LinearLayoutCompat rootLayout;

    static {
        // The three arrays are parallel: entry k gives the layout name, the binding slot and the
        // layout id of one include. Entries 0 and 8, which are slots 3 and 11, use the shorter
        // box. That is why the constructor casts exactly those two slots to FormFieldsBinding and
        // the other seven to PaymentFormBinding, and reordering one array without the others
        // breaks those casts.
        String[] includeNames = {"include_checkout_input_box_shorter", "include_checkout_input_box", "include_checkout_input_box", "include_checkout_input_box", "include_checkout_input_box", "include_checkout_input_box", "include_checkout_input_box", "include_checkout_input_box", "include_checkout_input_box_shorter"};
        int[] includeIds = {3, 4, 5, 6, 7, 8, 9, 10, 11};
        int[] includeLayouts = new int[9];
        int include_checkout_input_box_shorter = LayoutIds.include_checkout_input_box_shorter;
        int include_checkout_input_box = LayoutIds.include_checkout_input_box;
        includeLayouts[0] = include_checkout_input_box_shorter;
        includeLayouts[1] = include_checkout_input_box;
        includeLayouts[2] = include_checkout_input_box;
        includeLayouts[3] = include_checkout_input_box;
        includeLayouts[4] = include_checkout_input_box;
        includeLayouts[5] = include_checkout_input_box;
        includeLayouts[6] = include_checkout_input_box;
        includeLayouts[7] = include_checkout_input_box;
        includeLayouts[8] = include_checkout_input_box_shorter;
        // Attaches all nine includes to the view in slot 0, so mapBindings looks for them inside
        // the root layout when it walks the inflated tree.
        INCLUDES.setIncludes(0, includeNames, includeIds, includeLayouts);
    }

    /**
     * Public entry point. mapBindings walks the inflated root once and returns the twelve views
     * and child bindings laid out as INCLUDES describes, and the private constructor receives that
     * array.
     */
    public AddressFormBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, null));
    }

    private AddressFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 40 is the count of local field ids this binding can register (0 to 39), matching the
        // cases of onFieldChange. The casts must agree with the layout kind declared for each slot
        // in the static block, or construction fails with a ClassCastException. The argument order
        // is fixed by the base constructor.
        super(bindingComponent, root, 40, (PaymentFormBinding) bindings[10], (PaymentFormBinding) bindings[5], (PaymentFormBinding) bindings[4], (FormFieldsBinding) bindings[3], (PaymentFormBinding) bindings[6], (PaymentFormBinding) bindings[7], (PaymentFormBinding) bindings[8], (FormFieldsBinding) bindings[11], (PaymentFormBinding) bindings[9], (AppCompatSpinner) bindings[2], (AppCompatTextView) bindings[1]);
        // Each listener reads hintStates when it fires, not when it is built, so after
        // setHintStates swaps the object, edits go to the new one. If hintStates or the target
        // LiveData is null, the edit is dropped with no error. Writing the LiveData triggers
        // onFieldChange under the hint id (37 for region), and the next executeBindings pushes the
        // same value back into regionInput.
        this.regionListener = new ValueChangedListener(25) {
            @Override
            public final void onChange() {
                String checkRegion;
                AddressFormBindingBase v = AddressFormBindingImpl.this;
                checkRegion = v.regionInput.value;
                AddressFieldStates states = v.hintStates;
                androidx.lifecycle.MutableLiveData s;
                // The assignment inside the condition both null-checks and captures the LiveData,
                // so setValue never runs on a missing field.
                if (states != null && (s = states.region) != null) {
                    // setValue is the main-thread LiveData setter, so this listener must fire on
                    // the main thread.
                    s.setValue(checkRegion);
                }
            }
        };
        // Flat-number edits go to hintStates.flatNumber, which executeBindings observes under id
        // 28 and feeds back into flatNumberInput.
        this.flatNumberListener = new ValueChangedListener(25) {
            @Override
            public final void onChange() {
                String checkRegion;
                AddressFormBindingBase v = AddressFormBindingImpl.this;
                checkRegion = v.flatNumberInput.value;
                AddressFieldStates states = v.hintStates;
                androidx.lifecycle.MutableLiveData s;
                if (states != null && (s = states.flatNumber) != null) {
                    s.setValue(checkRegion);
                }
            }
        };
        // House-name edits go to hintStates.houseName, observed under id 19.
        this.houseNameListener = new ValueChangedListener(25) {
            @Override
            public final void onChange() {
                String checkRegion;
                AddressFormBindingBase v = AddressFormBindingImpl.this;
                checkRegion = v.houseNameInput.value;
                AddressFieldStates states = v.hintStates;
                androidx.lifecycle.MutableLiveData s;
                if (states != null && (s = states.houseName) != null) {
                    s.setValue(checkRegion);
                }
            }
        };
        // streetAddressInput writes to hintStates.houseNumber, and executeBindings reads that same
        // LiveData (id 11) back into streetAddressInput, so the round trip stays on one field.
        this.streetAddressListener = new ValueChangedListener(25) {
            @Override
            public final void onChange() {
                String checkRegion;
                AddressFormBindingBase v = AddressFormBindingImpl.this;
                checkRegion = v.streetAddressInput.value;
                AddressFieldStates states = v.hintStates;
                androidx.lifecycle.MutableLiveData s;
                // houseNumber is the target here, matching the read side of executeBindings;
                // retargeting only one side would split the value.
                if (states != null && (s = states.houseNumber) != null) {
                    s.setValue(checkRegion);
                }
            }
        };
        // postalAddressInput is paired with hintStates.addressLine1 in both directions; the read
        // side observes it under id 36.
        this.postalAddressListener = new ValueChangedListener(25) {
            @Override
            public final void onChange() {
                String checkRegion;
                AddressFormBindingBase v = AddressFormBindingImpl.this;
                checkRegion = v.postalAddressInput.value;
                AddressFieldStates states = v.hintStates;
                androidx.lifecycle.MutableLiveData s;
                // addressLine1 receives whatever postalAddressInput holds, with no length or
                // format check at this point; the limits come from setMaxLength on the child.
                if (states != null && (s = states.addressLine1) != null) {
                    s.setValue(checkRegion);
                }
            }
        };
        this.addressLine2Listener = new ValueChangedListener(25) {
            @Override
            public final void onChange() {
                String checkRegion;
                AddressFormBindingBase v = AddressFormBindingImpl.this;
                checkRegion = v.addressLine2Input.value;
                AddressFieldStates states = v.hintStates;
                androidx.lifecycle.MutableLiveData s;
                if (states != null && (s = states.addressLine2) != null) {
                    s.setValue(checkRegion);
                }
            }
        };
        this.addressLine3Listener = new ValueChangedListener(25) {
            @Override
            public final void onChange() {
                String checkRegion;
                AddressFormBindingBase v = AddressFormBindingImpl.this;
                checkRegion = v.addressLine3Input.value;
                AddressFieldStates states = v.hintStates;
                androidx.lifecycle.MutableLiveData s;
                if (states != null && (s = states.addressLine3) != null) {
                    s.setValue(checkRegion);
                }
            }
        };
        // postalCodeInput writes to hintStates.postcode, which the read side observes under id 30.
        this.postalCodeListener = new ValueChangedListener(25) {
            @Override
            public final void onChange() {
                String checkRegion;
                AddressFormBindingBase v = AddressFormBindingImpl.this;
                checkRegion = v.postalCodeInput.value;
                AddressFieldStates states = v.hintStates;
                androidx.lifecycle.MutableLiveData s;
                if (states != null && (s = states.postcode) != null) {
                    s.setValue(checkRegion);
                }
            }
        };
        // Locality edits go to hintStates.locality, observed under id 13.
        this.localityListener = new ValueChangedListener(25) {
            @Override
            public final void onChange() {
                String checkRegion;
                AddressFormBindingBase v = AddressFormBindingImpl.this;
                checkRegion = v.localityInput.value;
                AddressFieldStates states = v.hintStates;
                androidx.lifecycle.MutableLiveData s;
                if (states != null && (s = states.locality) != null) {
                    s.setValue(checkRegion);
                }
            }
        };
        // Setting every bit is short-lived: invalidateAll at the end of this constructor replaces
        // dirtyFlags with bit 55 alone and dirtyFlags2 with 0 before any rebind can run.
        this.dirtyFlags = -1;
        this.dirtyFlags2 = -1;
        // setContainedBinding makes this binding the container of the child, so a rebind request
        // from the child is handled by this binding's cycle. executeBindings then flushes the
        // child at its end.
        ViewDataBinding regionBinding = this.regionInput;
        if (regionBinding != null) {
            setContainedBinding(regionBinding);
        }
        ViewDataBinding flatNumberBinding = this.flatNumberInput;
        if (flatNumberBinding != null) {
            setContainedBinding(flatNumberBinding);
        }
        ViewDataBinding houseNameBinding = this.houseNameInput;
        if (houseNameBinding != null) {
            setContainedBinding(houseNameBinding);
        }
        ViewDataBinding streetAddressBinding = this.streetAddressInput;
        if (streetAddressBinding != null) {
            setContainedBinding(streetAddressBinding);
        }
        ViewDataBinding postalAddressBinding = this.postalAddressInput;
        if (postalAddressBinding != null) {
            setContainedBinding(postalAddressBinding);
        }
        ViewDataBinding addressLine2Binding = this.addressLine2Input;
        if (addressLine2Binding != null) {
            setContainedBinding(addressLine2Binding);
        }
        ViewDataBinding addressLine3Binding = this.addressLine3Input;
        if (addressLine3Binding != null) {
            setContainedBinding(addressLine3Binding);
        }
        ViewDataBinding postalCodeBinding = this.postalCodeInput;
        if (postalCodeBinding != null) {
            setContainedBinding(postalCodeBinding);
        }
        ViewDataBinding localityBinding = this.localityInput;
        if (localityBinding != null) {
            setContainedBinding(localityBinding);
        }
        // rootLayout is assigned here rather than in the base constructor because only this class
        // declares it. Clearing the tags on the three plain views drops the tags that mapBindings
        // used to find them.
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.suggestionSpinner.setTag(null);
        this.titleText.setTag(null);
        // setRootView tags the root view with this binding so it can be looked up from the view
        // later.
        this.setRootView(root);
        // Runs last, after every field and child is wired, because invalidateAll touches each
        // child binding and requests the first rebind.
        this.invalidateAll();
    }

    /**
     * The setter only records the value and bit 40. executeBindings combines that bit with bit 55
     * into editableDirty, and the maximum lengths are the only values that depend on it.
     */
    @Override
    public final void setIsEditable(Boolean isEditable) {
        this.isEditable = isEditable;
        synchronized(this) {
            // Bit 40 is set under the lock so it cannot be lost between executeBindings taking its
            // snapshot and resetting the field.
            this.dirtyFlags |= 0x10000000000L;
        }
        this.notifyPropertyChanged(31);
        this.requestRebind();
    }

    /**
     * Marks bit 45. executeBindings reads it through billingDirty to recompute and apply the
     * visibility of rootLayout from billingRequired.
     */
    @Override
    public final void setIsBillingAddressRequired(Boolean isBillingAddressRequired) {
        this.billingRequired = Boolean.TRUE;
        synchronized(this) {
            this.dirtyFlags |= 0x200000000000L;
        }
        this.notifyPropertyChanged(36);
        this.requestRebind();
    }

    /**
     * Runs on the main thread when a requested rebind fires. It works in groups: max lengths,
     * error-state visibility and optional flags, hint values, billing visibility, titles and
     * suffix placeholders. Each group is recomputed only when the snapshot intersects its mask,
     * and each apply step below repeats the mask of the value it pushes. Bit 55 appears in every
     * mask, so a full rebind recomputes and applies everything.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The snapshot and the reset are one atomic step, so a bit set by another thread after
        // this point survives for the next pass instead of being lost. Everything below reads only
        // the local copy.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
            this.dirtyFlags2 = 0L;
        }
        // The models are read once into locals so a setter that runs during this pass cannot mix
        // old and new objects within one rebind.
        Boolean isEditable = this.isEditable;
        AddressFieldStates errorStates = this.errorStates;
        AddressFieldStates hintStates = this.hintStates;
        Boolean billingRequired = this.billingRequired;
        AddressFieldStates titleStates = this.titleStates;
        AddressFieldStates suffixStates = this.suffixStates;

        // Maximum input lengths depend on whether the form is editable
        long editableDirty = dirtyFlags & 0x80010000000000L;
        // These limits are computed together because all of them depend on the same editableDirty
        // test.
        int line2MaxLength;
        int postcodeMaxLength;
        int localityMaxLength;
        int houseNumberMaxLength;
        int line3MaxLength;
        int flatNumberMaxLength;
        int regionMaxLength;
        int houseNameMaxLength;
        int line1MaxLength;
        if (editableDirty != 0L) {
            // safeUnbox turns a null isEditable into false, so until setIsEditable(TRUE) arrives
            // the shorter limits apply.
            boolean editable = ViewDataBinding.safeUnbox(isEditable);
            if (editableDirty != 0L) {
                // The OR affects only the local snapshot, not the field. The pattern is
                // 0xAA00000000000000 (bits 57, 59, 61 and 63) when editable and 0x5500000000000000
                // (bits 56, 58, 60 and 62) otherwise.
                dirtyFlags |= editable ? -6196953087261802496L : 6124895493223874560L;
            }
            line1MaxLength = 60;
            line2MaxLength = editable ? 60 : 36;
            postcodeMaxLength = editable ? 10 : 8;
            localityMaxLength = editable ? 50 : 30;
            if (!editable) {
                line1MaxLength = 36;
            }
            houseNameMaxLength = 54;
            houseNumberMaxLength = 4;
            line3MaxLength = 30;
            flatNumberMaxLength = 7;
            regionMaxLength = 20;
        } else {
            // The zeros are never applied: setMaxLength runs only under the same mask that selects
            // the branch above.
            houseNameMaxLength = 0;
            line1MaxLength = 0;
            line2MaxLength = 0;
            postcodeMaxLength = 0;
            localityMaxLength = 0;
            line3MaxLength = 0;
            flatNumberMaxLength = 0;
            regionMaxLength = 0;
            houseNumberMaxLength = 0;
        }

        // A field is shown unless its state is GONE; states are compared by reference to the enum names
        String houseNumberState;
        boolean line1Visible;
        String localityState;
        boolean localityVisible;
        String line1State;
        String houseNameState;
        String flatNumberState;
        boolean postcodeVisible;
        boolean line3Visible;
        boolean regionVisible;
        boolean houseNameVisible;
        String postcodeState;
        boolean houseNumberVisible;
        String line3State;
        String regionState;
        boolean flatNumberVisible;
        String line2State;
        boolean line2Visible;
        boolean countryVisible;
        // The outer mask is the union of the ten inner masks: bit 55, bit 41 from setErrorStates,
        // and the error-state ids 1, 4, 5, 7, 16, 23, 25, 32, 34 and 39. When it misses, the null
        // and false defaults below are not applied either.
        if ((dirtyFlags & 0x800285028100b2L) != 0L) {
            // goneName comes from the enum so the reference test below matches the interned name.
            // A state string that equals GONE but is a different String instance counts as not
            // gone, and the field stays visible.
            String goneName = AddressFieldStates.FieldState.GONE.name();
            if ((dirtyFlags & 0x80020000000002L) != 0L) {
                MutableLiveData observable = errorStates != null ? errorStates.addressLine1 : null;
                // Registering under id 1 routes later changes of this LiveData to onFieldChange(1,
                // ...), which sets bit 1, a bit in this very mask. Passing null removes any
                // earlier observer under id 1, so replacing errorStates stops updates from the old
                // object.
                this.updateLiveDataRegistration(1, observable);
                // The cast assumes the LiveData holds a String; any other value type throws
                // ClassCastException here.
                line1State = observable != null ? (String) observable.getValue() : null;
                // Null is not goneName, so a missing errorStates or an unset state leaves the
                // field visible; only GONE hides it.
                line1Visible = line1State != goneName;
            } else {
                line1State = null;
                line1Visible = false;
            }
            if ((dirtyFlags & 0x80020000000010L) != 0L) {
                MutableLiveData observable = errorStates != null ? errorStates.houseNumber : null;
                // Id 4, bit 0x10: the error state of the house-number field, which controls
                // streetAddressInput.
                this.updateLiveDataRegistration(4, observable);
                houseNumberState = observable != null ? (String) observable.getValue() : null;
                // The String state is kept in houseNumberState because the optional check further
                // down compares the same reference.
                houseNumberVisible = houseNumberState != goneName;
            } else {
                houseNumberState = null;
                houseNumberVisible = false;
            }
            if ((dirtyFlags & 0x80020000000020L) != 0L) {
                MutableLiveData observable = errorStates != null ? errorStates.houseName : null;
                this.updateLiveDataRegistration(5, observable);
                houseNameState = observable != null ? (String) observable.getValue() : null;
                houseNameVisible = houseNameState != goneName;
            } else {
                houseNameState = null;
                houseNameVisible = false;
            }
            if ((dirtyFlags & 0x80020000000080L) != 0L) {
                MutableLiveData observable = errorStates != null ? errorStates.flatNumber : null;
                this.updateLiveDataRegistration(7, observable);
                flatNumberState = observable != null ? (String) observable.getValue() : null;
                flatNumberVisible = flatNumberState != goneName;
            } else {
                flatNumberState = null;
                flatNumberVisible = false;
            }
            if ((dirtyFlags & 0x80020000010000L) != 0L) {
                MutableLiveData observable = errorStates != null ? errorStates.postcode : null;
                // Id 16 (bit 0x10000) observes the postcode error state; the mask 0x80020000010000
                // is bit 55, bit 41 and this bit.
                this.updateLiveDataRegistration(16, observable);
                postcodeState = observable != null ? (String) observable.getValue() : null;
                postcodeVisible = postcodeState != goneName;
            } else {
                postcodeState = null;
                postcodeVisible = false;
            }
            if ((dirtyFlags & 0x80020000800000L) != 0L) {
                MutableLiveData observable = errorStates != null ? errorStates.addressLine3 : null;
                this.updateLiveDataRegistration(23, observable);
                line3State = observable != null ? (String) observable.getValue() : null;
                line3Visible = line3State != goneName;
            } else {
                line3State = null;
                line3Visible = false;
            }
            if ((dirtyFlags & 0x80020002000000L) != 0L) {
                MutableLiveData observable = errorStates != null ? errorStates.locality : null;
                // Id 25 (bit 0x2000000) observes the locality error state.
                this.updateLiveDataRegistration(25, observable);
                localityState = observable != null ? (String) observable.getValue() : null;
                localityVisible = localityState != goneName;
            } else {
                localityState = null;
                localityVisible = false;
            }
            if ((dirtyFlags & 0x80020100000000L) != 0L) {
                MutableLiveData observable = errorStates != null ? errorStates.addressLine2 : null;
                this.updateLiveDataRegistration(32, observable);
                line2State = observable != null ? (String) observable.getValue() : null;
                line2Visible = line2State != goneName;
            } else {
                line2State = null;
                line2Visible = false;
            }
            if ((dirtyFlags & 0x80020400000000L) != 0L) {
                // errorStates.country is observed under id 34. Its value is used only to decide
                // whether the spinner and title text are visible, so unlike the other fields it
                // keeps no String and has no optional check.
                MutableLiveData observable = errorStates != null ? errorStates.country : null;
                this.updateLiveDataRegistration(34, observable);
                countryVisible = (observable != null ? (String) observable.getValue() : null) != goneName;
            } else {
                countryVisible = false;
            }
            // Region is the highest observed id, 39, and the base class was given 40 id slots in
            // the constructor to cover it.
            if ((dirtyFlags & 0x80028000000000L) != 0L) {
                MutableLiveData observable = errorStates != null ? errorStates.region : null;
                this.updateLiveDataRegistration(39, observable);
                regionState = observable != null ? (String) observable.getValue() : null;
                regionVisible = regionState != goneName;
            } else {
                regionState = null;
                regionVisible = false;
            }
        } else {
            // With the outer mask clear, none of these defaults is applied, because every apply
            // step checks the same masks.
            houseNameState = null;
            line3State = null;
            line2State = null;
            postcodeState = null;
            localityState = null;
            regionState = null;
            line1State = null;
            flatNumberState = null;
            houseNumberState = null;
            countryVisible = false;
            localityVisible = false;
            postcodeVisible = false;
            line3Visible = false;
            line2Visible = false;
            houseNumberVisible = false;
            houseNameVisible = false;
            flatNumberVisible = false;
            regionVisible = false;
            line1Visible = false;
        }

        // Each ...FormatterDirty mask pairs bit 55 with one other bit: 42 here, 43 for house
        // number, 48 for locality, 50 to 54 for the rest.
        long postcodeFormatterDirty = dirtyFlags & 0x80040000000000L;
        boolean flatNumberOptional;
        boolean regionOptional;
        boolean houseNameOptional;
        boolean localityOptional;
        boolean postcodeOptional;
        boolean line3Optional;
        boolean line2Optional;
        boolean line1Optional;
        boolean houseNumberOptional;
        // This is the visibility mask without bit 34, because country has no optional flag.
        if ((dirtyFlags & 0x800281028100b2L) != 0L) {
            // A field is optional only when its state is the same instance as OPTIONAL.name();
            // GONE, null and any other state give false. Visible and optional are separate flags,
            // so an OPTIONAL field is both shown and marked optional.
            String optionalName = AddressFieldStates.FieldState.OPTIONAL.name();
            // Each flag repeats its own field's mask. When that mask misses, the state local is
            // null, so the comparison would be false anyway, and the flag is not applied.
            flatNumberOptional = (dirtyFlags & 0x80020000000080L) != 0L && flatNumberState == optionalName;
            regionOptional = (dirtyFlags & 0x80028000000000L) != 0L && regionState == optionalName;
            localityOptional = (dirtyFlags & 0x80020002000000L) != 0L && localityState == optionalName;
            houseNumberOptional = (dirtyFlags & 0x80020000000010L) != 0L && houseNumberState == optionalName;
            postcodeOptional = (dirtyFlags & 0x80020000010000L) != 0L && postcodeState == optionalName;
            line2Optional = (dirtyFlags & 0x80020100000000L) != 0L && line2State == optionalName;
            line3Optional = (dirtyFlags & 0x80020000800000L) != 0L && line3State == optionalName;
            line1Optional = (dirtyFlags & 0x80020000000002L) != 0L && line1State == optionalName;
            houseNameOptional = (dirtyFlags & 0x80020000000020L) != 0L && houseNameState == optionalName;
        } else {
            houseNameOptional = false;
            line3Optional = false;
            line2Optional = false;
            postcodeOptional = false;
            localityOptional = false;
            regionOptional = false;
            line1Optional = false;
            flatNumberOptional = false;
            houseNumberOptional = false;
        }

        // Bit 43 together with bit 55 selects the house-number formatter step further down.
        long houseNumberFormatterDirty = dirtyFlags & 0x80080000000000L;
        String regionValue;
        String flatNumberValue;
        String postcodeValue;
        String line2Value;
        String line3Value;
        String houseNameValue;
        String localityValue;
        String line1Value;
        String houseNumberValue;
        // hintStates supplies the text shown in each box and receives the inverse-listener writes.
        // The mask is bit 55, bit 44 from setHintStates, and the ids 10, 11, 13, 19, 20, 28, 30,
        // 36 and 37.
        if ((dirtyFlags & 0x80103050182c00L) != 0L) {
            if ((dirtyFlags & 0x80100000000400L) != 0L) {
                MutableLiveData observable = hintStates != null ? hintStates.addressLine2 : null;
                this.updateLiveDataRegistration(10, observable);
                // A null LiveData or a null value both give null, and null is then passed to
                // addressLine2Input.setValue below.
                line2Value = observable != null ? (String) observable.getValue() : null;
            } else {
                line2Value = null;
            }
            if ((dirtyFlags & 0x80100000000800L) != 0L) {
                MutableLiveData observable = hintStates != null ? hintStates.houseNumber : null;
                this.updateLiveDataRegistration(11, observable);
                // Id 11 (bit 0x800) observes houseNumber, the same LiveData that
                // streetAddressListener writes.
                houseNumberValue = observable != null ? (String) observable.getValue() : null;
            } else {
                houseNumberValue = null;
            }
            if ((dirtyFlags & 0x80100000002000L) != 0L) {
                MutableLiveData observable = hintStates != null ? hintStates.locality : null;
                this.updateLiveDataRegistration(13, observable);
                localityValue = observable != null ? (String) observable.getValue() : null;
            } else {
                localityValue = null;
            }
            if ((dirtyFlags & 0x80100000080000L) != 0L) {
                MutableLiveData observable = hintStates != null ? hintStates.houseName : null;
                this.updateLiveDataRegistration(19, observable);
                houseNameValue = observable != null ? (String) observable.getValue() : null;
            } else {
                houseNameValue = null;
            }
            if ((dirtyFlags & 0x80100000100000L) != 0L) {
                MutableLiveData observable = hintStates != null ? hintStates.addressLine3 : null;
                this.updateLiveDataRegistration(20, observable);
                line3Value = observable != null ? (String) observable.getValue() : null;
            } else {
                line3Value = null;
            }
            if ((dirtyFlags & 0x80100010000000L) != 0L) {
                MutableLiveData observable = hintStates != null ? hintStates.flatNumber : null;
                this.updateLiveDataRegistration(28, observable);
                flatNumberValue = observable != null ? (String) observable.getValue() : null;
            } else {
                flatNumberValue = null;
            }
            if ((dirtyFlags & 0x80100040000000L) != 0L) {
                MutableLiveData observable = hintStates != null ? hintStates.postcode : null;
                this.updateLiveDataRegistration(30, observable);
                postcodeValue = observable != null ? (String) observable.getValue() : null;
            } else {
                postcodeValue = null;
            }
            if ((dirtyFlags & 0x80101000000000L) != 0L) {
                MutableLiveData observable = hintStates != null ? hintStates.addressLine1 : null;
                // Id 36 (bit 0x1000000000) observes addressLine1, the LiveData written by
                // postalAddressListener.
                this.updateLiveDataRegistration(36, observable);
                line1Value = observable != null ? (String) observable.getValue() : null;
            } else {
                line1Value = null;
            }
            if ((dirtyFlags & 0x80102000000000L) != 0L) {
                MutableLiveData observable = hintStates != null ? hintStates.region : null;
                this.updateLiveDataRegistration(37, observable);
                // Id 37 (bit 0x2000000000) observes region, which regionListener writes.
                regionValue = observable != null ? (String) observable.getValue() : null;
            } else {
                regionValue = null;
            }
        } else {
            // These nulls are never pushed, because each setValue step below is guarded by its
            // field's mask.
            houseNumberValue = null;
            line1Value = null;
            houseNameValue = null;
            regionValue = null;
            flatNumberValue = null;
            localityValue = null;
            line2Value = null;
            line3Value = null;
            postcodeValue = null;
        }

        // Bit 45 from setIsBillingAddressRequired, or bit 55, selects the form-visibility step.
        long billingDirty = dirtyFlags & 0x80200000000000L;
        boolean formVisible;
        if (billingDirty != 0L) {
            // safeUnbox maps null to false, so the whole form stays hidden until billingRequired
            // is set.
            formVisible = ViewDataBinding.safeUnbox(billingRequired);
        } else {
            formVisible = false;
        }

        String line2Title;
        String line3Title;
        String flatNumberTitle;
        String line1Title;
        String regionTitle;
        String postcodeTitle;
        String localityTitle;
        String houseNumberTitle;
        String houseNameTitle;
        // titleStates supply the title of each box. The mask is bit 55, bit 46 from
        // setTitleStates, and the ids 0, 9, 15, 17, 22, 24, 27, 29 and 31.
        if ((dirtyFlags & 0x804000a9428201L) != 0L) {
            if ((dirtyFlags & 0x80400000000001L) != 0L) {
                MutableLiveData observable = titleStates != null ? titleStates.addressLine3 : null;
                this.updateLiveDataRegistration(0, observable);
                line3Title = observable != null ? (String) observable.getValue() : null;
            } else {
                line3Title = null;
            }
            if ((dirtyFlags & 0x80400000000200L) != 0L) {
                MutableLiveData observable = titleStates != null ? titleStates.flatNumber : null;
                this.updateLiveDataRegistration(9, observable);
                flatNumberTitle = observable != null ? (String) observable.getValue() : null;
            } else {
                flatNumberTitle = null;
            }
            if ((dirtyFlags & 0x80400000008000L) != 0L) {
                MutableLiveData observable = titleStates != null ? titleStates.houseNumber : null;
                this.updateLiveDataRegistration(15, observable);
                houseNumberTitle = observable != null ? (String) observable.getValue() : null;
            } else {
                houseNumberTitle = null;
            }
            if ((dirtyFlags & 0x80400000020000L) != 0L) {
                MutableLiveData observable = titleStates != null ? titleStates.houseName : null;
                this.updateLiveDataRegistration(17, observable);
                houseNameTitle = observable != null ? (String) observable.getValue() : null;
            } else {
                houseNameTitle = null;
            }
            if ((dirtyFlags & 0x80400000400000L) != 0L) {
                MutableLiveData observable = titleStates != null ? titleStates.addressLine1 : null;
                this.updateLiveDataRegistration(22, observable);
                line1Title = observable != null ? (String) observable.getValue() : null;
            } else {
                line1Title = null;
            }
            if ((dirtyFlags & 0x80400001000000L) != 0L) {
                MutableLiveData observable = titleStates != null ? titleStates.region : null;
                this.updateLiveDataRegistration(24, observable);
                regionTitle = observable != null ? (String) observable.getValue() : null;
            } else {
                regionTitle = null;
            }
            if ((dirtyFlags & 0x80400008000000L) != 0L) {
                MutableLiveData observable = titleStates != null ? titleStates.postcode : null;
                this.updateLiveDataRegistration(27, observable);
                postcodeTitle = observable != null ? (String) observable.getValue() : null;
            } else {
                postcodeTitle = null;
            }
            if ((dirtyFlags & 0x80400020000000L) != 0L) {
                MutableLiveData observable = titleStates != null ? titleStates.locality : null;
                this.updateLiveDataRegistration(29, observable);
                localityTitle = observable != null ? (String) observable.getValue() : null;
            } else {
                localityTitle = null;
            }
            if ((dirtyFlags & 0x80400080000000L) != 0L) {
                MutableLiveData observable = titleStates != null ? titleStates.addressLine2 : null;
                this.updateLiveDataRegistration(31, observable);
                line2Title = observable != null ? (String) observable.getValue() : null;
            } else {
                line2Title = null;
            }
        } else {
            houseNumberTitle = null;
            houseNameTitle = null;
            regionTitle = null;
            flatNumberTitle = null;
            localityTitle = null;
            line1Title = null;
            line2Title = null;
            line3Title = null;
            postcodeTitle = null;
        }

        // Bit 48 together with bit 55 selects the locality formatter step further down.
        long localityFormatterDirty = dirtyFlags & 0x81000000000000L;
        String localityPlaceholder;
        String postcodePlaceholder;
        String line1Placeholder;
        if ((dirtyFlags & 0x82000804000004L) != 0L) {
            if ((dirtyFlags & 0x82000000000004L) != 0L) {
                MutableLiveData observable = suffixStates != null ? suffixStates.addressLine1 : null;
                this.updateLiveDataRegistration(2, observable);
                line1Placeholder = observable != null ? (String) observable.getValue() : null;
            } else {
                line1Placeholder = null;
            }
            if ((dirtyFlags & 0x82000004000000L) != 0L) {
                MutableLiveData observable = suffixStates != null ? suffixStates.locality : null;
                this.updateLiveDataRegistration(26, observable);
                // Id 26 (bit 0x4000000) observes locality's suffix.
                localityPlaceholder = observable != null ? (String) observable.getValue() : null;
            } else {
                localityPlaceholder = null;
            }
            if ((dirtyFlags & 0x82000800000000L) != 0L) {
                MutableLiveData observable = suffixStates != null ? suffixStates.postcode : null;
                this.updateLiveDataRegistration(35, observable);
                postcodePlaceholder = observable != null ? (String) observable.getValue() : null;
            } else {
                postcodePlaceholder = null;
            }
        } else {
            localityPlaceholder = null;
            line1Placeholder = null;
            postcodePlaceholder = null;
        }

        // Flat number and house name share bit 52, so one mask refreshes both formatters.
        long line2FormatterDirty = dirtyFlags & 0x84000000000000L;
        long line1FormatterDirty = dirtyFlags & 0x88000000000000L;
        long flatAndHouseNameFormatterDirty = dirtyFlags & 0x90000000000000L;
        long line3FormatterDirty = dirtyFlags & 0xa0000000000000L;
        long regionFormatterDirty = dirtyFlags & 0xc0000000000000L;
        // Bit 55 alone marks a full rebind. invalidateAll sets it, so this block runs on the first
        // pass and after every invalidateAll.
        long fullRebind = dirtyFlags & 0x80000000000000L;
        // Static set-up that no model change affects: autofill hints, resource placeholders, input
        // types, postal code's clearError and setRequired, and attaching the inverse listeners.
        if (fullRebind != 0L) {
            // The autofill hints are plain strings handed to the child binding; the three address
            // lines share the same hint.
            this.regionInput.setAutofillHint("addressRegion");
            // Placeholder strings are read from the root view's resources at bind time, so they
            // follow the configuration of that moment.
            this.regionInput.setPlaceholder(root.getResources().getString(StringResources.address_county));
            // setBindingInverseListener detaches the old listener from the child and attaches the
            // new one, and does nothing when both are the same object. After the first pass the
            // Ref fields equal the final listeners, so later full rebinds change nothing.
            ViewDataBinding.setBindingInverseListener(this.regionInput, this.regionListenerRef, this.regionListener);
            this.flatNumberInput.setPlaceholder(root.getResources().getString(StringResources.address_flat_number));
            ViewDataBinding.setBindingInverseListener(this.flatNumberInput, this.flatNumberListenerRef, this.flatNumberListener);
            this.houseNameInput.setPlaceholder(root.getResources().getString(StringResources.address_house_name));
            ViewDataBinding.setBindingInverseListener(this.houseNameInput, this.houseNameListenerRef, this.houseNameListener);
            this.streetAddressInput.setAutofillHint("streetAddress");
            this.streetAddressInput.setPlaceholder(root.getResources().getString(StringResources.address_house_number));
            ViewDataBinding.setBindingInverseListener(this.streetAddressInput, this.streetAddressListenerRef, this.streetAddressListener);
            // streetAddressInput and postalAddressInput are the only two boxes given an input type
            // here.
            this.streetAddressInput.setInputType(2);
            this.postalAddressInput.setAutofillHint("postalAddress");
            this.postalAddressInput.setInputType(1);
            ViewDataBinding.setBindingInverseListener(this.postalAddressInput, this.postalAddressListenerRef, this.postalAddressListener);
            this.addressLine2Input.setAutofillHint("postalAddress");
            this.addressLine2Input.setPlaceholder(root.getResources().getString(StringResources.address_line2));
            ViewDataBinding.setBindingInverseListener(this.addressLine2Input, this.addressLine2ListenerRef, this.addressLine2Listener);
            this.addressLine3Input.setAutofillHint("postalAddress");
            this.addressLine3Input.setPlaceholder(root.getResources().getString(StringResources.address_line3));
            ViewDataBinding.setBindingInverseListener(this.addressLine3Input, this.addressLine3ListenerRef, this.addressLine3Listener);
            this.postalCodeInput.setAutofillHint("postalCode");
            // clearError and setRequired run only on full rebinds; setOptional(postcodeOptional)
            // further down runs after them in the same pass.
            this.postalCodeInput.clearError();
            ViewDataBinding.setBindingInverseListener(this.postalCodeInput, this.postalCodeListenerRef, this.postalCodeListener);
            this.postalCodeInput.setRequired();
            this.localityInput.setAutofillHint("addressLocality");
            ViewDataBinding.setBindingInverseListener(this.localityInput, this.localityListenerRef, this.localityListener);
        }
        // Every apply step repeats the mask its value was computed under, so only values actually
        // re-read this pass are pushed. Without that guard, the nulls from skipped branches would
        // wipe titles and values.
        if ((dirtyFlags & 0x80400001000000L) != 0L) {
            this.regionInput.setTitle(regionTitle);
        }
        // The limits are applied only under editableDirty, the mask that produced them, so the
        // zero defaults never reach setMaxLength.
        if ((0x80010000000000L & dirtyFlags) != 0L) {
            this.regionInput.setMaxLength(regionMaxLength);
            this.flatNumberInput.setMaxLength(flatNumberMaxLength);
            this.houseNameInput.setMaxLength(houseNameMaxLength);
            this.streetAddressInput.setMaxLength(houseNumberMaxLength);
            this.postalAddressInput.setMaxLength(line1MaxLength);
            this.addressLine2Input.setMaxLength(line2MaxLength);
            this.addressLine3Input.setMaxLength(line3MaxLength);
            this.postalCodeInput.setMaxLength(postcodeMaxLength);
            this.localityInput.setMaxLength(localityMaxLength);
        }
        // Pushing a value that came from hintStates back into regionInput closes the loop: region
        // edits arrive here after a round trip through regionListener.
        if ((dirtyFlags & 0x80102000000000L) != 0L) {
            this.regionInput.setValue(regionValue);
        }
        // The optional flag and visibility come from the same error state and share one mask.
        // setVisible acts on the root view of the included box, so hiding removes the whole box.
        if ((dirtyFlags & 0x80028000000000L) != 0L) {
            this.regionInput.setOptional(regionOptional);
            // Visible is true for any state other than the GONE instance, including null.
            BindingAdapters.setVisible(this.regionInput.root, regionVisible);
        }
        // Formatters are cleared to null on full rebinds.
        if (regionFormatterDirty != 0L) {
            this.regionInput.setFormatter(null);
        }
        if ((dirtyFlags & 0x80400000000200L) != 0L) {
            this.flatNumberInput.setTitle(flatNumberTitle);
        }
        if ((dirtyFlags & 0x80100010000000L) != 0L) {
            this.flatNumberInput.setValue(flatNumberValue);
        }
        if ((dirtyFlags & 0x80020000000080L) != 0L) {
            this.flatNumberInput.setOptional(flatNumberOptional);
            BindingAdapters.setVisible(this.flatNumberInput.root, flatNumberVisible);
        }
        // One shared bit covers both boxes, so both formatters are cleared together.
        if (flatAndHouseNameFormatterDirty != 0L) {
            this.flatNumberInput.setFormatter(null);
            this.houseNameInput.setFormatter(null);
        }
        if ((dirtyFlags & 0x80400000020000L) != 0L) {
            this.houseNameInput.setTitle(houseNameTitle);
        }
        if ((dirtyFlags & 0x80100000080000L) != 0L) {
            this.houseNameInput.setValue(houseNameValue);
        }
        if ((dirtyFlags & 0x80020000000020L) != 0L) {
            this.houseNameInput.setOptional(houseNameOptional);
            BindingAdapters.setVisible(this.houseNameInput.root, houseNameVisible);
        }
        if ((dirtyFlags & 0x80400000008000L) != 0L) {
            this.streetAddressInput.setTitle(houseNumberTitle);
        }
        // streetAddressInput shows the houseNumber value; see streetAddressListener for the write
        // side.
        if ((dirtyFlags & 0x80100000000800L) != 0L) {
            this.streetAddressInput.setValue(houseNumberValue);
        }
        if ((dirtyFlags & 0x80020000000010L) != 0L) {
            this.streetAddressInput.setOptional(houseNumberOptional);
            BindingAdapters.setVisible(this.streetAddressInput.root, houseNumberVisible);
        }
        // Bit 43 together with bit 55 gates the house-number formatter.
        if (houseNumberFormatterDirty != 0L) {
            this.streetAddressInput.setFormatter(null);
        }
        if ((dirtyFlags & 0x80400000400000L) != 0L) {
            this.postalAddressInput.setTitle(line1Title);
        }
        if ((dirtyFlags & 0x82000000000004L) != 0L) {
            // postalAddressInput gets no resource placeholder in the full-rebind block, so this
            // suffix value is its only placeholder.
            this.postalAddressInput.setPlaceholder(line1Placeholder);
        }
        if ((dirtyFlags & 0x80101000000000L) != 0L) {
            // addressLine1 feeds postalAddressInput's value.
            this.postalAddressInput.setValue(line1Value);
        }
        // Error id 1 governs postalAddressInput's visibility and optional flag.
        if ((dirtyFlags & 0x80020000000002L) != 0L) {
            this.postalAddressInput.setOptional(line1Optional);
            BindingAdapters.setVisible(this.postalAddressInput.root, line1Visible);
        }
        if (line1FormatterDirty != 0L) {
            this.postalAddressInput.setFormatter(null);
        }
        if ((dirtyFlags & 0x80400080000000L) != 0L) {
            this.addressLine2Input.setTitle(line2Title);
        }
        if ((dirtyFlags & 0x80100000000400L) != 0L) {
            this.addressLine2Input.setValue(line2Value);
        }
        if ((dirtyFlags & 0x80020100000000L) != 0L) {
            this.addressLine2Input.setOptional(line2Optional);
            BindingAdapters.setVisible(this.addressLine2Input.root, line2Visible);
        }
        if (line2FormatterDirty != 0L) {
            this.addressLine2Input.setFormatter(null);
        }
        if ((dirtyFlags & 0x80400000000001L) != 0L) {
            this.addressLine3Input.setTitle(line3Title);
        }
        if ((dirtyFlags & 0x80100000100000L) != 0L) {
            this.addressLine3Input.setValue(line3Value);
        }
        if ((dirtyFlags & 0x80020000800000L) != 0L) {
            this.addressLine3Input.setOptional(line3Optional);
            BindingAdapters.setVisible(this.addressLine3Input.root, line3Visible);
        }
        if (line3FormatterDirty != 0L) {
            this.addressLine3Input.setFormatter(null);
        }
        if ((dirtyFlags & 0x80400008000000L) != 0L) {
            this.postalCodeInput.setTitle(postcodeTitle);
        }
        // Postal code takes its placeholder from suffixStates.postcode (id 35) rather than a
        // resource.
        if ((dirtyFlags & 0x82000800000000L) != 0L) {
            this.postalCodeInput.setPlaceholder(postcodePlaceholder);
        }
        if ((dirtyFlags & 0x80100040000000L) != 0L) {
            this.postalCodeInput.setValue(postcodeValue);
        }
        if ((dirtyFlags & 0x80020000010000L) != 0L) {
            // On a full rebind this runs after setRequired in the same pass, because bit 55 is
            // also in this mask.
            this.postalCodeInput.setOptional(postcodeOptional);
            BindingAdapters.setVisible(this.postalCodeInput.root, postcodeVisible);
        }
        if (postcodeFormatterDirty != 0L) {
            this.postalCodeInput.setFormatter(null);
        }
        if ((dirtyFlags & 0x80400020000000L) != 0L) {
            this.localityInput.setTitle(localityTitle);
        }
        if ((dirtyFlags & 0x82000004000000L) != 0L) {
            this.localityInput.setPlaceholder(localityPlaceholder);
        }
        if ((dirtyFlags & 0x80100000002000L) != 0L) {
            this.localityInput.setValue(localityValue);
        }
        if ((dirtyFlags & 0x80020002000000L) != 0L) {
            this.localityInput.setOptional(localityOptional);
            BindingAdapters.setVisible(this.localityInput.root, localityVisible);
        }
        if (localityFormatterDirty != 0L) {
            this.localityInput.setFormatter(null);
        }
        // rootLayout hides the whole form at once, whatever the individual boxes' visibility says.
        if (billingDirty != 0L) {
            BindingAdapters.setVisible(this.rootLayout, formVisible);
        }
        // The spinner and the title text share the single country state, so they are always shown
        // or hidden together.
        if ((dirtyFlags & 0x80020400000000L) != 0L) {
            BindingAdapters.setVisible(this.suggestionSpinner, countryVisible);
            BindingAdapters.setVisible(this.titleText, countryVisible);
        }
        // The Refs are updated only after every child has its listener, so the next full rebind
        // passes the listener that is actually attached as the old one.
        if (fullRebind != 0L) {
            this.regionListenerRef = this.regionListener;
            this.flatNumberListenerRef = this.flatNumberListener;
            this.houseNameListenerRef = this.houseNameListener;
            this.streetAddressListenerRef = this.streetAddressListener;
            this.postalAddressListenerRef = this.postalAddressListener;
            this.addressLine2ListenerRef = this.addressLine2Listener;
            this.addressLine3ListenerRef = this.addressLine3Listener;
            this.postalCodeListenerRef = this.postalCodeListener;
            this.localityListenerRef = this.localityListener;
        }
        // Each child flushes its own pending work now, so the titles, values and limits set above
        // take effect in this same pass.
        this.streetAddressInput.executePendingBindings();
        this.houseNameInput.executePendingBindings();
        this.flatNumberInput.executePendingBindings();
        this.postalAddressInput.executePendingBindings();
        this.addressLine2Input.executePendingBindings();
        this.addressLine3Input.executePendingBindings();
        this.localityInput.executePendingBindings();
        this.regionInput.executePendingBindings();
        this.postalCodeInput.executePendingBindings();
    }

    /**
     * Reports pending work when this binding has any dirty bit or any child binding has pending
     * bindings of its own. The children are checked outside the lock.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that executeBindings uses to reset them.
            if (this.dirtyFlags != 0L || this.dirtyFlags2 != 0L) {
                return true;
            }
        }
        if (this.streetAddressInput.hasPendingBindings()) {
            return true;
        }
        if (this.houseNameInput.hasPendingBindings()) {
            return true;
        }
        if (this.flatNumberInput.hasPendingBindings()) {
            return true;
        }
        if (this.postalAddressInput.hasPendingBindings()) {
            return true;
        }
        if (this.addressLine2Input.hasPendingBindings()) {
            return true;
        }
        if (this.addressLine3Input.hasPendingBindings()) {
            return true;
        }
        if (this.localityInput.hasPendingBindings()) {
            return true;
        }
        if (this.regionInput.hasPendingBindings()) {
            return true;
        }
        if (this.postalCodeInput.hasPendingBindings()) {
            return true;
        }
        // False only when this binding and all nine children are clean.
        return false;
    }

    /**
     * Forces a complete refresh of this binding and its nine children, then schedules the rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 36028797018963968 is 1L << 55, the bit included in every mask of executeBindings, so
            // the next pass recomputes and applies every group, including the full-rebind set-up.
            // Field-change bits set before this are overwritten but are covered by bit 55.
            this.dirtyFlags = 36028797018963968L;
            this.dirtyFlags2 = 0;
        }
        // The children are invalidated too, so their own executePendingBindings, run at the end of
        // this binding's pass, also does a full refresh.
        this.streetAddressInput.invalidateAll();
        this.houseNameInput.invalidateAll();
        this.flatNumberInput.invalidateAll();
        this.postalAddressInput.invalidateAll();
        this.addressLine2Input.invalidateAll();
        this.addressLine3Input.invalidateAll();
        this.localityInput.invalidateAll();
        this.regionInput.invalidateAll();
        this.postalCodeInput.invalidateAll();
        // Schedules the pass; it does not run executeBindings synchronously.
        this.requestRebind();
    }

    /**
     * Called by the base class when a registered object changes. Each known id sets bit 1L << id
     * and returns true, which lets the base class request a rebind. Example: a change to the
     * postcode error state arrives as id 16, sets 0x10000, and the next pass re-reads postcode
     * visibility and optional under 0x80020000010000.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = true;
        // A fieldId other than 0 sets no bit and returns false, so no rebind is requested;
        // LiveData changes arrive with 0.
        switch (localFieldId) {
            case 0: {
                MutableLiveData changedValue = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 1L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 1: {
                MutableLiveData changedValue = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 2L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 2: {
                MutableLiveData changedValue = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 4L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 3: {
                // Ids 3, 6, 8, 12, 14, 18 and 38 expect a PaymentFormBinding. Ids 21 and 33 expect
                // a FormFieldsBinding. All the others expect an MutableLiveData. The casts fail if
                // a different type is registered under one of these ids.
                PaymentFormBinding changedInput = (PaymentFormBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 8L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            // Id 4 is the house-number error state.
            case 4: {
                MutableLiveData changedValue = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x10L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 5: {
                MutableLiveData changedValue = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x20L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 6: {
                PaymentFormBinding changedInput = (PaymentFormBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x40L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 7: {
                MutableLiveData changedValue = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x80L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 8: {
                PaymentFormBinding changedInput = (PaymentFormBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x100L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            // Id 9 is the flat-number title.
            case 9: {
                MutableLiveData changedValue = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x200L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 10: {
                MutableLiveData changedValue = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x400L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            // Id 11 is the house-number hint value, written by streetAddressListener.
            case 11: {
                MutableLiveData changedValue = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x800L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 12: {
                PaymentFormBinding changedInput = (PaymentFormBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x1000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            // Id 13 is the locality hint value.
            case 13: {
                MutableLiveData changedValue = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x2000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 14: {
                PaymentFormBinding changedInput = (PaymentFormBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x4000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            // Id 15 is the house-number title.
            case 15: {
                MutableLiveData changedValue = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x8000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            // Id 16 is the postcode error state.
            case 16: {
                MutableLiveData changedValue = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x10000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            // Id 17 is the house-name title.
            case 17: {
                MutableLiveData changedValue = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x20000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 18: {
                PaymentFormBinding changedInput = (PaymentFormBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x40000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            // Id 19 is the house-name hint value.
            case 19: {
                MutableLiveData changedValue = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x80000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 20: {
                MutableLiveData changedValue = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x100000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 21: {
                FormFieldsBinding changedInput = (FormFieldsBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x200000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 22: {
                MutableLiveData changedValue = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x400000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 23: {
                MutableLiveData changedValue = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x800000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            // Id 24 is the region title.
            case 24: {
                MutableLiveData changedValue = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x1000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            // Id 25 is the locality error state.
            case 25: {
                MutableLiveData changedValue = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x2000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            // Id 26 is the locality suffix.
            case 26: {
                MutableLiveData changedValue = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x4000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            // Id 27 is the postcode title.
            case 27: {
                MutableLiveData changedValue = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x8000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            // Id 28 is the flat-number hint value.
            case 28: {
                MutableLiveData changedValue = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x10000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            // Id 29 is the locality title.
            case 29: {
                MutableLiveData changedValue = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x20000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            // Id 30 is the postcode hint value.
            case 30: {
                MutableLiveData changedValue = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x40000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 31: {
                MutableLiveData changedValue = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x80000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            // Id 32 is the first id above bit 31; 0x100000000L must stay a long literal or the
            // shift would not fit in an int.
            case 32: {
                MutableLiveData changedValue = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x100000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 33: {
                FormFieldsBinding changedInput = (FormFieldsBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x200000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            // Id 34 is the country error state, which drives the spinner and title text.
            case 34: {
                MutableLiveData changedValue = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x400000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            // Id 35 is the postcode suffix.
            case 35: {
                MutableLiveData changedValue = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x800000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 36: {
                MutableLiveData changedValue = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x1000000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            // Id 37 is the region hint value.
            case 37: {
                MutableLiveData changedValue = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x2000000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 38: {
                PaymentFormBinding changedInput = (PaymentFormBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x4000000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            // Id 39 is the region error state and the last of the 40 ids.
            case 39: {
                MutableLiveData changedValue = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x8000000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            // Ids outside 0 to 39 are never registered by this binding, so they are reported as
            // not handled.
            default:
                return false;
        }
    }

    /**
     * The LiveData that executeBindings registers is observed through the lifecycle owner, so
     * LiveData updates reach this binding once an owner is set. The same owner is passed to all
     * nine children so their LiveData follow the same lifecycle.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The base call comes first so this binding's own LiveData registrations pick up the owner
        // before the children do.
        super.setLifecycleOwner(lifecycleOwner);
        this.streetAddressInput.setLifecycleOwner(lifecycleOwner);
        this.houseNameInput.setLifecycleOwner(lifecycleOwner);
        this.flatNumberInput.setLifecycleOwner(lifecycleOwner);
        this.postalAddressInput.setLifecycleOwner(lifecycleOwner);
        this.addressLine2Input.setLifecycleOwner(lifecycleOwner);
        this.addressLine3Input.setLifecycleOwner(lifecycleOwner);
        this.localityInput.setLifecycleOwner(lifecycleOwner);
        this.regionInput.setLifecycleOwner(lifecycleOwner);
        this.postalCodeInput.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Replacing titleStates sets bit 46. The next pass re-registers all nine title ids against the
     * new object's LiveData, or against null when it is null, which drops the observers on the old
     * object.
     */
    @Override
    public final void setTitleStates(AddressFieldStates titleStates) {
        this.titleStates = titleStates;
        synchronized(this) {
            // Bit 46 is part of the title masks only, so this triggers no recomputation of values,
            // errors or placeholders.
            this.dirtyFlags |= 0x400000000000L;
        }
        this.notifyPropertyChanged(13);
        this.requestRebind();
    }

    /**
     * Replacing hintStates changes both what the boxes show and where the inverse listeners write,
     * because the listeners read this field each time they fire.
     */
    @Override
    public final void setHintStates(AddressFieldStates hintStates) {
        this.hintStates = hintStates;
        synchronized(this) {
            // Bit 44 selects the hint-value group of executeBindings.
            this.dirtyFlags |= 0x100000000000L;
        }
        this.notifyPropertyChanged(17);
        this.requestRebind();
    }

    /**
     * Bit 41 selects both the visibility and the optional groups, because both derive from these
     * states.
     */
    @Override
    public final void setErrorStates(AddressFieldStates errorStates) {
        this.errorStates = errorStates;
        synchronized(this) {
            // Setting null here makes every state read as null in the next pass, so every box
            // becomes visible and none is optional.
            this.dirtyFlags |= 0x20000000000L;
        }
        this.notifyPropertyChanged(20);
        this.requestRebind();
    }

    @Override
    public final void setSuffixStates(AddressFieldStates suffixStates) {
        this.suffixStates = suffixStates;
        synchronized(this) {
            // Bit 49 selects the suffix-placeholder group.
            this.dirtyFlags |= 0x2000000000000L;
        }
        this.notifyPropertyChanged(23);
        this.requestRebind();
    }
}
