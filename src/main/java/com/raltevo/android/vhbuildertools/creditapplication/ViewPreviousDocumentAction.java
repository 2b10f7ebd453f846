/*
 * Singleton action value for moving to the previous document. Equality is by type, and it has a
 * fixed hash and a fixed string form.
 */
package com.raltevo.android.vhbuildertools.creditapplication;

/**
 * Action that views the previous document.
 */
public final class ViewPreviousDocumentAction extends CreditApplicationAction {

    public static final ViewPreviousDocumentAction INSTANCE = new ViewPreviousDocumentAction();

    /**
     * Calls the CreditApplicationAction constructor.
     */
    private ViewPreviousDocumentAction() {
        super();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any object of this type counts as equal, not only INSTANCE.
        if (!(o instanceof ViewPreviousDocumentAction)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The constant hash is consistent with the type-only equality.
        return -23504966;
    }

    @Override
    public final String toString() {
        return "ViewPreviousDocument";
    }
}
