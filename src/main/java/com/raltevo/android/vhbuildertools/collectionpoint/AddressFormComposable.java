/*
 * Captures the collection point screen's state, postcode text, validator and ten callbacks, and
 * replays them into CollectionPointContent each time Compose invokes it with a Composer. Nothing
 * is computed here: invoke only adjusts the two stored change-flag words and forwards every
 * captured value in constructor order. Adding a parameter to CollectionPointContent therefore
 * means adding a field, a constructor argument and a forwarding argument in the same position.
 */
package com.raltevo.android.vhbuildertools.collectionpoint;

import androidx.compose.runtime.RecomposeScopeImplKt;
import com.raltevo.android.vhbuildertools.events.EventFlow;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AddressFormComposable implements Function2 {
    public final ChangeCollectionPointUiState uiState;
    public final String postcode;
    public final EventFlow validator;
    public final Function1 onPostcodeChanged;
    public final Function0 onSearchPostcode;
    public final Function0 onGetMyLocation;
    public final Function0 onRequestPermission;
    public final Function0 onLocationPermissionAlwaysDenied;
    public final Function0 onDismissPermissionMessage;
    public final Function1 onCollectionPointSelected;
    public final Function0 onShowAll;
    public final Function1 onCollectionDetails;
    public final Function0 onBack;
    /**
     * Passed to CollectionPointContent as its two trailing flag arguments, after invoke remaps
     * them.
     */
    public final int changed;
    public final int changed1;

    /**
     * Stores each argument unchanged; no argument is checked for null here.
     */
    public AddressFormComposable(ChangeCollectionPointUiState uiState, String postcode, EventFlow validator, Function1 onPostcodeChanged, Function0 onSearchPostcode, Function0 onGetMyLocation, Function0 onRequestPermission, Function0 onLocationPermissionAlwaysDenied, Function0 onDismissPermissionMessage, Function1 onCollectionPointSelected, Function0 onShowAll, Function1 onCollectionDetails, Function0 onBack, int changed, int changed1) {
        this.uiState = uiState;
        this.postcode = postcode;
        this.validator = validator;
        this.onPostcodeChanged = onPostcodeChanged;
        this.onSearchPostcode = onSearchPostcode;
        this.onGetMyLocation = onGetMyLocation;
        this.onRequestPermission = onRequestPermission;
        this.onLocationPermissionAlwaysDenied = onLocationPermissionAlwaysDenied;
        this.onDismissPermissionMessage = onDismissPermissionMessage;
        this.onCollectionPointSelected = onCollectionPointSelected;
        this.onShowAll = onShowAll;
        this.onCollectionDetails = onCollectionDetails;
        this.onBack = onBack;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * The Composer comes from the first argument; the second argument is not read, since the flags
     * were captured at construction.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Only the first flag word gets its lowest bit forced on before remapping, while changed1
        // is remapped as stored, so swapping these two lines would change which mask carries that
        // bit.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        ChangeCollectionPointUiState uiState = this.uiState;
        String postcode = this.postcode;
        EventFlow validator = this.validator;
        Function1 onPostcodeChanged = this.onPostcodeChanged;
        Function0 onSearchPostcode = this.onSearchPostcode;
        Function0 onGetMyLocation = this.onGetMyLocation;
        Function0 onRequestPermission = this.onRequestPermission;
        Function0 onLocationPermissionAlwaysDenied = this.onLocationPermissionAlwaysDenied;
        Function0 onDismissPermissionMessage = this.onDismissPermissionMessage;
        Function1 onCollectionPointSelected = this.onCollectionPointSelected;
        Function0 onShowAll = this.onShowAll;
        Function1 onCollectionDetails = this.onCollectionDetails;
        Function0 onBack = this.onBack;
        // Argument order must match CollectionPointContent exactly: the thirteen captured values
        // come first, then the Composer and both remapped flag words.
        CollectionPointScreensKt.CollectionPointContent(uiState, postcode, validator, onPostcodeChanged, onSearchPostcode, onGetMyLocation, onRequestPermission, onLocationPermissionAlwaysDenied, onDismissPermissionMessage, onCollectionPointSelected, onShowAll, onCollectionDetails, onBack, composer, changedFlags, changedFlags1);
        return Unit.INSTANCE;
    }
}
