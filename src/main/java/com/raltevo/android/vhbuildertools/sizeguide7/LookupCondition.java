package com.raltevo.android.vhbuildertools.sizeguide7;

/**
 * Key and value pair, exposed as two separate string accessors.
 */
public interface LookupCondition {
    String getKey();
    String getValue();
}
