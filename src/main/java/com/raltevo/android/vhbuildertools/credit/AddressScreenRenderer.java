/*
 * Defers a call to one of two address composables until Compose invokes it with a Composer. The
 * kind set by the constructor picks the branch: the first constructor sets 0 for the address
 * history section, and the second sets 1 for the previous address section. Both constructors fill
 * the same fields, so items, payload and label hold different types for each kind, and invoke
 * casts them back by kind. Each call returns Unit.
 */
package com.raltevo.android.vhbuildertools.credit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import uk.co.ralvavio.nbrownapp.utils.Address;

public final class AddressScreenRenderer implements Function2 {
    /**
     * Either 0 or 1 as the constructors set it; invoke sends any value other than 0 to the
     * previous address branch.
     */
    public final int kind;
    public final Object target;
    public final Function0 onBack;
    public final Function1 onSelect;
    public final Function1 onEdit;
    public final Function0 onConfirm;
    public final Object items;
    public final Object payload;
    public final Object label;
    /**
     * Compose change mask captured at construction; each invoke passes it on with bit 0 set, after
     * updateChangedFlags has adjusted it.
     */
    public final int changed;

    public AddressScreenRenderer(CreditApplicationStepOneUiState.AddressesUiState addressesUiState,
                                 Function0 onBack, Function1 onSelect, Function1 onEdit,
                                 Function0 onConfirm, Function1 removeAddressOptOut, Function1 navigateBackToConsent,
                                 Function0 onPreviousAddressSelected, int changed) {
        this.kind = 0;
        this.target = addressesUiState;
        this.onBack = onBack;
        this.onSelect = onSelect;
        this.onEdit = onEdit;
        this.onConfirm = onConfirm;
        // In this layout items, payload and label carry the three extra callbacks rather than a
        // list, a search state and a text; case 0 casts them back to Function1, Function1 and
        // Function0.
        this.items = removeAddressOptOut;
        this.payload = navigateBackToConsent;
        this.label = onPreviousAddressSelected;
        this.changed = changed;
    }

    public AddressScreenRenderer(Address address, Function0 onBack, String label, Function1 onSelect,
                                List items, com.raltevo.android.vhbuildertools.addresssearch.UiState uiState,
                                Function1 onEdit, Function0 onConfirm, int changed) {
        this.kind = 1;
        this.target = address;
        this.onBack = onBack;
        this.onSelect = onSelect;
        this.onEdit = onEdit;
        this.onConfirm = onConfirm;
        // Here label holds the String, items the List and payload the search UiState, which is a
        // different use of the same fields from the other constructor.
        this.label = label;
        this.items = items;
        this.payload = uiState;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerObj, Object valueObj) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                ((Integer) valueObj).intValue();
                CreditApplicationStepOneUiState.AddressesUiState uiState = (CreditApplicationStepOneUiState.AddressesUiState) this.target;
                Function0 onBack = this.onBack;
                Function1 onSelect = this.onSelect;
                Function1 onEdit = this.onEdit;
                Function0 onConfirm = this.onConfirm;
                // A field holding some other type than this branch expects fails here with
                // ClassCastException at invoke time, not when the object was built.
                Function1 removeAddressOptOut = (Function1) this.items;
                Function1 navigateBackToConsent = (Function1) this.payload;
                Function0 onPreviousAddressSelected = (Function0) this.label;

                AddressHistoryContent.addressHistorySection(uiState,
                        onBack, onSelect, onEdit, onConfirm,
                        removeAddressOptOut, navigateBackToConsent,
                        onPreviousAddressSelected, composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            // Reached by kind 1, which only the second constructor sets; a renderer from the first
            // constructor always takes case 0.
            default: {
                Composer composer = (Composer) composerObj;
                ((Integer) valueObj).intValue();
                Address address = (Address) this.target;
                Function0 onBack = this.onBack;
                String label = (String) this.label;
                Function1 onSelect = this.onSelect;
                List items = (List) this.items;
                com.raltevo.android.vhbuildertools.addresssearch.UiState searchState =
                        (com.raltevo.android.vhbuildertools.addresssearch.UiState) this.payload;
                Function1 onEdit = this.onEdit;
                Function0 onConfirm = this.onConfirm;
                AddressHistoryContent.previousAddressSection(address,
                        onBack, label, onSelect,
                        items, searchState, onEdit,
                        onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
