/*
 * Immutable holder for one document index, compared, hashed and printed by that index alone, so
 * two instances built with the same index behave as the same argument.
 */
package com.raltevo.android.vhbuildertools.credit4;

public final class TermsAndConditionsNavArgs {
    public final int documentIndex;

    public TermsAndConditionsNavArgs(int documentIndex) {
        this.documentIndex = documentIndex;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TermsAndConditionsNavArgs)) {
            return false;
        }
        // Only the index is compared: instances built with 3 and 3 are equal, 3 and 4 are not;
        // because the class is final, the instanceof check admits exactly this class.
        return this.documentIndex == ((TermsAndConditionsNavArgs) obj).documentIndex;
    }

    public final int hashCode() {
        // Integer.hashCode returns the int itself, so equal indexes always give equal hashes, as
        // equals requires.
        return Integer.hashCode(this.documentIndex);
    }

    public final String toString() {
        return "TermsAndConditionsBottomSheetDestinationNavArgs(documentIndex=" + this.documentIndex + ")";
    }
}
