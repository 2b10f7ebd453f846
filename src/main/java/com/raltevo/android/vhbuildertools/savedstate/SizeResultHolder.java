/*
 * Holds one SizeResultSaver, created at class load around a ParcelableNavArgSerializer for
 * SizeResult.
 */
package com.raltevo.android.vhbuildertools.savedstate;

import com.raltevo.android.vhbuildertools.navigation2.ParcelableNavArgSerializer;

import uk.co.ralvavio.nbrownapp.pdp.feature.bottomsheets.size.SizeResult;

public abstract class SizeResultHolder {
    public static final SizeResultSaver sizeResultType = new SizeResultSaver(new ParcelableNavArgSerializer(SizeResult.class));

}
