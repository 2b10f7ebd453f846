/*
 * Holds one PdpComponentListSaver, created at class load, whose serializer targets the element
 * class PdpProductDetailsBottomSheetComponent, not a list type.
 */
package com.raltevo.android.vhbuildertools.savedstate;

import com.raltevo.android.vhbuildertools.navigation2.ParcelableNavArgSerializer;

import uk.co.ralvavio.nbrownapp.pdp.feature.bottomsheets.PdpProductDetailsBottomSheetComponent;

public abstract class PdpBottomSheetHolder {
    public static final PdpComponentListSaver bottomSheetType = new PdpComponentListSaver(new ParcelableNavArgSerializer(PdpProductDetailsBottomSheetComponent.class));

}
