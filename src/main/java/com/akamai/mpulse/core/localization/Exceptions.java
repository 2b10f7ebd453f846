package com.akamai.mpulse.core.localization;

import java.util.ListResourceBundle;

/**
 * MPulseException's message bundle. It holds no texts, so each exception's message is its
 * message id (MPulseException falls back to the id for a missing key).
 */
public class Exceptions extends ListResourceBundle {
    @Override
    protected Object[][] getContents() {
        return new Object[0][];
    }
}
