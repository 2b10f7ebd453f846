/*
 * Immutable value that holds four address error flags plus errorCount, the number of those flags
 * that are true, worked out once in the constructor. equals, hashCode and toString use only the
 * four flags; errorCount needs no comparison because it follows from them.
 */
package com.raltevo.android.vhbuildertools.manualaddress;

import com.raltevo.android.vhbuildertools.util.ValueUtils;

import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class ManualAddressErrors {
    public final boolean houseAndFlatError;
    public final boolean streetError;
    public final boolean townOrCityError;
    public final boolean postCodeError;
    public final int errorCount;

    public ManualAddressErrors(boolean houseAndFlatError, boolean streetError, boolean townOrCityError, boolean postCodeError) {
        this.houseAndFlatError = houseAndFlatError;
        this.streetError = streetError;
        this.townOrCityError = townOrCityError;
        this.postCodeError = postCodeError;
        // For example, (true, false, true, false) gives a list with two true entries, so
        // errorCount is 2. All false gives 0, and four flags cap it at 4.
        Iterable flags = CollectionsKt.listOf(Boolean.valueOf(houseAndFlatError), Boolean.valueOf(streetError), Boolean.valueOf(townOrCityError), Boolean.valueOf(postCodeError));
        // Count how many of the error flags are set.
        int count = 0;
        if (!(flags instanceof Collection) || !((Collection) flags).isEmpty()) {
            Iterator it = flags.iterator();
            while (it.hasNext()) {
                if (((Boolean) it.next()).booleanValue() && ++count < 0) {
                    CollectionsKt.throwCountOverflow();
                }
            }
        }
        this.errorCount = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ManualAddressErrors)) {
            return false;
        }
        ManualAddressErrors other = (ManualAddressErrors) obj;
        // The nested conditionals compare the flags in declaration order and return false at the
        // first mismatch.
        return this.houseAndFlatError == other.houseAndFlatError ? this.streetError == other.streetError ? this.townOrCityError == other.townOrCityError ? this.postCodeError == other.postCodeError : false : false : false;
    }

    @Override
    public final int hashCode() {
        // Combines houseAndFlatError, streetError and townOrCityError in that order through
        // ValueUtils.hashBooleanField, passing 31 each time, then adds postCodeError's hash last.
        return Boolean.hashCode(this.postCodeError) + ValueUtils.hashBooleanField(ValueUtils.hashBooleanField(Boolean.hashCode(this.houseAndFlatError) * 31, 31, this.streetError), 31, this.townOrCityError);
    }

    @Override
    public final String toString() {
        return "ManualAddressErrors(houseAndFlatError=" + this.houseAndFlatError + ", streetError=" + this.streetError + ", townOrCityError=" + this.townOrCityError + ", postCodeError=" + this.postCodeError + ")";
    }
}
