/*
 * Single stateless SizeGuideDefaults value for the error case; the private constructor limits it
 * to INSTANCE.
 */
package com.raltevo.android.vhbuildertools.sizeguide;

public final class ErrorSizeGuidesUiState extends SizeGuideDefaults {

    public static final ErrorSizeGuidesUiState INSTANCE = new ErrorSizeGuidesUiState();

    private ErrorSizeGuidesUiState() {
        super();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any ErrorSizeGuidesUiState counts as equal, which matches the constant hash code below.
        if (!(other instanceof ErrorSizeGuidesUiState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1980587335;
    }

    @Override
    public final String toString() {
        return "ErrorSizeGuidesUiState";
    }
}
